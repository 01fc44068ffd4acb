/*
 * Panel listing the models of one brand for the brand picker. setBrand loads the model list into
 * the adapter. Row taps go to CarModelItemClickListener, which calls the package-private helpers
 * here to save the choice locally, submit it, return it to the caller or open the home screen. The
 * host context must be a SelectBrandActivity, since it is cast on creation and its intent and
 * result are used throughout. On each layout, the width is set to the screen width minus
 * leftMargin.
 */
package com.quameren.emaintain.ui.widget2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.app.core.AppInitializer;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.Brand;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.data.model.ModelChild;
import com.quameren.emaintain.data.model.User;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.HomeActivity;
import com.quameren.emaintain.ui.SelectBrandActivity;
import com.quameren.emaintain.ui.adapter.ModelChildAdapter;

public class SelectCarModelFrame extends FrameLayout {
	
	private static final String TAG = SelectCarModelFrame.class.getSimpleName();

	/**
	 * Created with the field, before the constructor body runs. It reads the frame's other fields
	 * only when a row is tapped.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new CarModelItemClickListener(this);

	/**
	 * Set by CarModelItemClickListener when a model with styles needs the style picker.
	 */
	SelectCarModelSlidingFrameNew slidingFrame;
	CarCheXingSelectFrame carCheXingFrame;

	private ListView modelList; 
	private ImageView closeButton;

	ModelChildAdapter adapter;
	SelectBrandActivity activity;

	OnClickListener closeListener;
	Brand brand;

	protected int leftMargin;
	protected int rightMargin;


	public SelectCarModelFrame(Context context, OnClickListener closeListener, Brand brand) {
		super(context);
		this.closeListener = closeListener;
		this.brand = brand;
		initViews();
	}

	private void initViews() {
		// Throws ClassCastException if the frame is built in any other context.
		activity = (SelectBrandActivity) getContext();
		inflate(getContext(), R.layout.cv_select_carmodel, this);

		modelList = (ListView) findViewById(R.id.selmodel_lv);
		closeButton = (ImageView) findViewById(R.id.selmodel_close);

		// The adapter and the close button share the same close listener.
		adapter = new ModelChildAdapter(getContext(), closeListener);
		modelList.setAdapter(adapter);
		modelList.setOnItemClickListener(itemClickListener);

		closeButton.setOnClickListener(closeListener);
	}

	public void setBrand(Brand brand) {
		this.brand = brand;
		// A null brand or brand id is still stored but loads nothing, so the list stays as it was.
		if (null != brand && null != brand.getId())
			ApiClient.SINGLETON.requestModelList(brand.getId(), new BrandModelListCallback(this));
	}

	/**
	 * Result code 17 carries brand and model names and ids back, with an empty style name (a model
	 * without styles). The extra keys "mModleName" and "mModleId" must match the reader exactly as
	 * spelled.
	 */
	void returnSelection(ModelChild child) {
			Intent intent = new Intent();

			intent.putExtra("brandName", brand.getName());
			intent.putExtra("brandId", brand.getId());
			intent.putExtra("mModleName", child.getName());
			intent.putExtra("mModleId", child.getId());
			intent.putExtra("mStyleName", "");

			activity.setResult(17, intent);

			activity.finish();
	}

	void saveUserCar(ModelChild child) {
		// 更新用户信息
		User user = UserSessionManager.getUser();
		user.setBrandId(brand.getId());
		user.setBrandName(brand.getName());
		user.setModelId(child.getId());
		user.setModelName(child.getName());
		UserSessionManager.saveUser(user);
	}

	void createCarDetail(ModelChild child) {
		// Unset fields are empty strings rather than null. Completeness starts at "0%", and the
		// style stays empty because the model has none.
		CarDetail detail = new CarDetail();

		detail.setBrandId(brand.getId());
		detail.setBrandName(brand.getName());
		detail.setBrandLogo(brand.getLogo());
		detail.setModelId(child.getId());
		detail.setModelName(child.getName());

		detail.setBuyDate("");
		detail.setCarPrice("");
		detail.setInfolevel("0%");
		detail.setMachineNumber("");
		detail.setMainStatus("1");
		detail.setOwnerName("");
		detail.setPlateNumber("");
		detail.setStyleId("");
		detail.setStyleName("");
		detail.setTotalMileage("");
		detail.setVinNumber("");

		UserSessionManager.saveCarDetail(detail);
		Log.i(TAG, "CarDetail:" + detail);
	}

	final void requestModelDetail(ModelChild child) {
		// CarModelSubmitCallback handles the server's reply; it saves the choice and finishes the
		// activity.
		ApiClient.SINGLETON.submitCarModel(child.getId(), UserSessionManager.getCustomerId(), "",
				new CarModelSubmitCallback(this, child));
	}

	private boolean hasUserBrand() {
		return !TextUtils.isEmpty(UserSessionManager.getMainCarDetail().getBrandId());
	}

	final boolean isAddCarPage() {
		Bundle bundle = activity.getIntent().getExtras();
		// No extras means the frame was not opened from the add-car page.
		if (bundle == null) {
			return false;
		}
		String type = bundle.getString("KEY_FROM_PAGE");
		return "IS_ADD_CAR".equals(type);
	}

	final void openHome() {
		// Callers finish the activity right after this, so the home screen replaces the picker.
		getContext().startActivity(new Intent(getContext(), HomeActivity.class));
	}
	
	/**
	 * 更新 副页面左边距
	 * @param leftMargin
	 */
	public void setLeftMargin(int leftMargin) {
		// Read at the next layout to set the width, and passed as the width offset to any style
		// frame opened from here.
		this.leftMargin = leftMargin;
	}
	
	/**
	 * 更新主页面里 adapter 的 item 高度
	 * @param assitantTotalHeight
	 */
	public void updateAdapterItem(int assitantTotalHeight){
		adapter.setMinHeight(assitantTotalHeight);
	}
	
	public void setRightMargin(int rightMargin) {
		this.rightMargin = rightMargin;
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		// The parent must supply FrameLayout.LayoutParams, or this cast throws.
		LayoutParams lp = (LayoutParams) getLayoutParams();
		// For a 1080 px wide screen and a leftMargin of 200, the frame is 880 px wide.
		lp.width = AppInitializer.getScreenWidth(getContext()) - leftMargin;
		setLayoutParams(lp);
		super.onLayout(changed, left, top, right, bottom);
	}
	
}
