/*
 * Lets the user edit the owner name of a CarDetail passed in as the "carDetail" intent extra.
 * setContentView builds an OwnerEditLayout, which inflates the form and assigns ownerNameEdit and
 * clearButton on the activity, so onCreate can fill the field afterwards. Tapping the right title
 * button runs saveOwnerName. When a user is logged in it sends the updated CarDetail to the
 * server; otherwise it revalidates the CarDetail locally and finishes.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.ui.favorite.CarDetailValidator;

public class CarOwnerEditActivity extends BaseBackTitleActivity {

	public static final int RESULT_SAVED = 1000;

	public static final int MAX_NAME_LENGTH = 10;

	private OwnerEditLayout editLayout;
	private CarDetail carDetail;
	private ImageButton clearButton;

    EditText ownerNameEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		carDetail = (CarDetail) getIntent().getSerializableExtra("carDetail");
		ownerNameEdit.setText(carDetail.getOwnerName());
		// Places the cursor after the last character of the existing name.
		ownerNameEdit.setSelection(carDetail.getOwnerName().length());
	}

	@Override
	protected void setContentView() {
		editLayout = new OwnerEditLayout(this);
		this.setContentView(editLayout);
	}

	@Override
	protected void setTitleViews() {
		titleRightBtn.setVisibility(View.VISIBLE);
		titleRightBtn.setText("完成");
		title = "车主姓名";
	}

	@Override
	protected void onTitleRightBtnClick() {
		saveOwnerName();
	}

	final void saveOwnerName() {
		String ownerName = ownerNameEdit.getText().toString();
		CharSequence trim = ownerName.trim();
		// Both tests reject the same input, an empty or whitespace-only name such as "  ", before
		// anything is saved.
		if (trim.equals("") || isBlank(ownerName)) {
			ToastUtil.postToast("车主姓名不能为空", 0);
			return;
		}
		// The name is stored as typed, surrounding spaces included; trimming is used only for the
		// check above.
		carDetail.setOwnerName(ownerNameEdit.getText().toString());
		if (UserSessionManager.isLoggedIn()) {
			CarOwnerSaveHandler responeHandler = new CarOwnerSaveHandler(this, this);
			ApiClient.SINGLETON.updateCarDetail(carDetail, responeHandler);
		} else {
			// 未登录时在本地重新计算完整度
			carDetail.setInfolevel(CarDetailValidator.calcCompleteness(carDetail));
			// The screen finishes with RESULT_OK only when validation passes. Otherwise it stays
			// open, and no message is shown here.
			boolean validate = CarDetailValidator.validate(carDetail);
			if (validate) {
				this.setResult(RESULT_OK);
				this.finish();
			}
		}
	}

	/**
	 * str must be non-null because trim is called on it. "  " gives true and " a " gives false.
	 */
	public static boolean isBlank(String str) {
		return "".equals(str.trim());
	}

	class OwnerEditLayout extends FrameLayout {
		final CarOwnerEditActivity activity = CarOwnerEditActivity.this;
		/**
		 * Field initializers run after super(context) but before the constructor body, so this
		 * listener exists when bindClickListeners attaches it.
		 */
		View.OnClickListener clearClickListener = new CarOwnerClearTextListener(this);

		public OwnerEditLayout(Context context) {
			super(context);
			// setupViews must run first, because bindClickListeners uses clearButton, which is
			// only assigned in setupViews.
			setupViews();
			bindClickListeners();
		}

		private void bindClickListeners() {
			clearButton.setOnClickListener(clearClickListener);
		}

		private void setupViews() {
			View.inflate(CarOwnerEditActivity.this, R.layout.activity_car_owner_edit, this);
			CarOwnerEditActivity.this.ownerNameEdit = (EditText) findViewById(R.id.edit_ownerName_et);
			CarOwnerEditActivity.this.clearButton = (ImageButton) findViewById(R.id.clear_content_ib);
			CarOwnerEditActivity.this.ownerNameEdit.setOnEditorActionListener(new CarOwnerEditorActionListener(this));
		}
	}

}
