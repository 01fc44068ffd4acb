/*
 * Lets the user pick a car style for a CarDetail passed in the "carDetail" extra. onCreate shows
 * the current style and requests the style list for the "fieldName" extra, with
 * CarStyleListHandler receiving the reply. showStyleChooser lists styleNames in a dialog that
 * starts at selectedIndex. Tapping the right title button writes styleName and styleId back into
 * the CarDetail. It then saves the CarDetail to the server when a user is logged in, or
 * revalidates it locally and finishes.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.app.core.AppInitializer;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.ModelStyleDialog;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.ui.favorite.CarDetailValidator;

import java.util.Arrays;

public class CarStyleEditActivity extends BaseBackTitleActivity {

	public static final int RESULT_CHANGED_STYLE = 17;
	public static final int RESULT_CLOSED = 1000;
	private StyleEditLayout layout;

	private CarDetail carDetail;
	
	TextView styleView;
	public String styleId;
	public String styleName;
	public String[] styleNames;
	/**
	 * showStyleChooser opens the dialog only when both styleNames and styleIds are non-null.
	 */
	public String[] styleIds;
	int selectedIndex;
	public String fieldName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fieldName = getIntent().getStringExtra("fieldName");
		carDetail = (CarDetail) getIntent().getSerializableExtra("carDetail");
		styleName = carDetail.getStyleName();
		styleId = carDetail.getStyleId();
		// styleView is assigned by StyleEditLayout, so this line relies on setContentView having
		// built the layout before this point.
		styleView.setText(styleName);
		loadStyles();
	}

	private void loadStyles() {
		ApiClient.SINGLETON.getCarStyleList(fieldName, new CarStyleListHandler(this, this));
	}

	final void showStyleChooser() {
		if(styleNames != null && styleIds != null) {
			ModelStyleDialog styleDialog = new ModelStyleDialog(this);
			styleDialog.setStyles(Arrays.asList(styleNames), selectedIndex, new CarStyleItemClickListener(this));
			// The dialog takes seven eighths of the screen in each direction. Multiplying before
			// dividing keeps integer precision, so a width of 1080 gives 7560 / 8 = 945.
			DialogUtils.createDialog(this, styleDialog).showTitle("请选择车型")
					.setSize(AppInitializer.getScreenWidth(this) * 7 / 8, AppInitializer.getScreenHeight(this) * 7 / 8)
					.show();
		}else {
			ToastUtil.postToast("获取车型列表失败！", 0);
		}
	}

	@Override
	protected void setContentView() {
		layout = new StyleEditLayout(this);
		setContentView(layout);
	}

	@Override
	protected void setTitleViews() {
		titleRightBtn.setVisibility(View.VISIBLE);
		titleRightBtn.setText("完成");
		title = "车型";
	}

	@Override
	protected void onTitleRightBtnClick() {
		// If no new style was chosen, the values read in onCreate are written back unchanged.
		carDetail.setStyleName(styleName);
		carDetail.setStyleId(styleId);
		if (UserSessionManager.isLoggedIn()) {
			CarStyleSaveHandler responseHandler = new CarStyleSaveHandler(this, this);
			ApiClient.SINGLETON.updateCarDetail(carDetail, responseHandler);
		} else {
			// 未登录时在本地重新计算完整度
			carDetail.setInfolevel(CarDetailValidator.calcCompleteness(carDetail));
			// The return value of validate is not checked, so the screen finishes with RESULT_OK
			// whether or not validation passes.
			CarDetailValidator.validate(carDetail);
			this.setResult(RESULT_OK);
			this.finish();
		}
	}

	class StyleEditLayout extends FrameLayout {
		final CarStyleEditActivity activity = CarStyleEditActivity.this;

		public StyleEditLayout(Context context) {
			super(context);
			setupViews();
			setupListeners();
		}

		private void setupListeners() {
		}

		private void setupViews() {
			View.inflate(CarStyleEditActivity.this, R.layout.activity_carstyle_edit, this);
			
			styleView = (TextView) findViewById(R.id.car_style_sp);
			styleView.setOnClickListener(new CarStyleEditSubmitListener(this));
		}
	}

	final boolean isSameBrand() {
		// The car's brand id must be non-null, since equals is called on it; a null session brand
		// id simply gives false.
		return carDetail.getBrandId().equals(UserSessionManager.getBrandId());
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		setResult(RESULT_CLOSED);
	}
	
}
