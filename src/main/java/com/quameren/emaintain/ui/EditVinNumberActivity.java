/*
 * Lets the user edit a car's VIN and save it. The CarDetail passed in the intent is shown in a
 * VinInputView text field capped at 17 characters. The title's right button runs submitVinNumber,
 * which checks the input and writes it into the CarDetail. With an active session it then sends
 * the detail to the server through ApiClient; without one it recomputes the info level locally and
 * closes with RESULT_OK once the detail validates.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Toast;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.dao.ViolationCarDao;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.ui.favorite.CarDetailValidator;
import com.quameren.emaintain.utils.InputUtils;

public class EditVinNumberActivity extends BaseBackTitleActivity {

	public static final int MAX_INPUT_LENGTH = 8;
	public static final int DELAY_MILLIS = 1000;

	private VinInputView contentView;
	private ImageButton clearButton;
	EditText vinEditText;
	CarDetail carDetail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requires a CarDetail under the "carDetail" extra with a non-null VIN, and vinEditText
		// must already be bound by the VinInputView built in setContentView().
		carDetail = (CarDetail) getIntent().getSerializableExtra("carDetail");
		vinEditText.setText(carDetail.getVinNumber());
		// Puts the cursor after the existing VIN so typing appends to it.
		vinEditText.setSelection(carDetail.getVinNumber().length());

		// Together with the length check in submitVinNumber, this means only exactly 17 characters
		// can be saved.
		InputUtils.setMaxLength(vinEditText, 17);
	}

	@Override
	protected void setContentView() {
		contentView = new VinInputView(this);
		this.setContentView(contentView);
	}

	@Override
	protected void setTitleViews() {
		titleRightBtn.setVisibility(View.VISIBLE);
		titleRightBtn.setText("完成");
		title = "车架号";
	}

	@Override
	protected void onTitleRightBtnClick() {
		submitVinNumber();
	}

	final void submitVinNumber() {
		String vin = vinEditText.getText().toString();
		if (TextUtils.isEmpty(vin)) {
			ToastUtil.showToast("车架号不能为空", Toast.LENGTH_SHORT);
		} else if (vin.length() < 17) {
			ToastUtil.showToast("车架号长度不能小于17位", Toast.LENGTH_SHORT);
		} else {
			// The shared carDetail is updated before either branch, so the new VIN reaches both
			// the server request and the local validation.
			carDetail.setVinNumber(vin);
			if (UserSessionManager.isLoggedIn()) {
				// 已登录
				EditVinNumberResponse responseHandler = new EditVinNumberResponse(this, this);
				ApiClient.SINGLETON.updateCarDetail(carDetail, responseHandler);
			} else {
				// 未登录
				String infolevel = CarDetailValidator.calcCompleteness(carDetail);
				carDetail.setInfolevel(infolevel);
				ViolationCarDao.deleteByCarInfoId(carDetail.getCarInfoId());
				boolean is = CarDetailValidator.validate(carDetail);
				// If validation fails, the activity stays open and no result is set.
				if (is) {
					this.setResult(RESULT_OK);
					this.finish();
				}
			}
		}

	}

	class VinInputView extends FrameLayout {
		final EditVinNumberActivity activity = EditVinNumberActivity.this;
		View.OnClickListener clickListener = new EditVinNumberClearListener(this);

		public VinInputView(Context context) {
			super(context);
			this.initViews();
			this.bindClickListener();
		}

		private void bindClickListener() {
			clearButton.setOnClickListener(clickListener);
		}

		private void initViews() {
			View.inflate(EditVinNumberActivity.this, R.layout.activity_edit_vinnumber, this);
			vinEditText = (EditText) findViewById(R.id.edit_vinNumber_et);
			clearButton = (ImageButton) findViewById(R.id.clear_content_ib);
			vinEditText.setOnEditorActionListener(new EditVinNumberEditorActionListener(this));
		}

	}
}
