/*
 * Shows a sliding panel listing the car models of one brand inside SelectBrandActivity, and acts
 * on the model the user taps. loadModels asks the server for the brand's models, and
 * ModelListCallback puts them into the adapter. A tap takes one of three routes. When resetting
 * the main car, it hands brand and model back to the caller. For a logged-in user, it requests the
 * model detail and lets ModelDetailCallback save and navigate. For a guest, it saves the user and
 * a blank car detail locally and opens home. The panel's width is reset on every layout to screen
 * width minus widthOffset.
 */
package com.quameren.emaintain.ui.cv;

import com.quameren.emaintain.data.UserSessionManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.api.handler.CarDetailHandler2;
import com.quameren.emaintain.api.handler.ModelListHandler;
import com.quameren.emaintain.app.core.AppInitializer;
import com.quameren.emaintain.app.core.UserActionLogger;
import com.quameren.emaintain.data.model.Brand;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.data.model.ModelChild;
import com.quameren.emaintain.data.model.User;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.CarportActivity;
import com.quameren.emaintain.ui.HomeActivity;
import com.quameren.emaintain.ui.SelectBrandActivity;
import com.quameren.emaintain.ui.adapter.ModelChildAdapter;
import com.quameren.emaintain.ui.widget2.SelectCarModelSlidingFrameNew;

import java.util.List;

import android.app.Activity;
import cz.msebera.android.httpclient.Header;

public class CarModelSelectFrame extends RelativeLayout {
	private static final String TAG = CarModelSelectFrame.class.getSimpleName();
	private ListView modelList;
	private ImageView closeButton;

	protected int widthOffset;

	ModelChildAdapter modelAdapter;
	SelectBrandActivity activity;
	Brand brand;

	protected int modelIndex;

	public CarModelSelectFrame(Context context) {
		super(context);
		initView();
	}

	public CarModelSelectFrame(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		// The cast means this view can only be created with a SelectBrandActivity context; any
		// other context throws ClassCastException.
		this.activity = (SelectBrandActivity) getContext();

		// Inflating into this view is what lets the findViewById calls below find the layout's
		// children.
		View.inflate(getContext(), R.layout.cv_select_carmodel, this);

		modelList = (ListView) findViewById(R.id.selmodel_lv);
		closeButton = (ImageView) findViewById(R.id.selmodel_close);

		modelAdapter = new ModelChildAdapter(getContext());
		modelList.setAdapter(modelAdapter);
		modelList.setOnItemClickListener(itemClickListener);

		closeButton.setOnClickListener(closeClickListener);
	}

	public void loadModels(Brand brand) {
		this.brand = brand;
		// The brand is stored even when it is null; the request is only sent when the brand has an
		// id, otherwise the list keeps its previous contents.
		if (brand != null && brand.getId() != null) {
			ApiClient.SINGLETON.getModelList(brand.getId(), new ModelListCallback(this));
		}
	}

	/**
	 * Field initializers run before the constructor body, so both listeners exist by the time
	 * initView attaches them.
	 */
	private View.OnClickListener closeClickListener = new CloseClickListener(this);

	private AdapterView.OnItemClickListener itemClickListener = new ModelItemClickListener(this);

	private void returnSelectionResult(ModelChild model) {
		Intent i = new Intent();
		i.putExtra("brandName", brand.getName());
		i.putExtra("brandId", brand.getId());
		i.putExtra("mModleName", model.getName());
		i.putExtra("mModleId", model.getId());
		// Hands brand and model names and ids back to the calling activity with result code 17,
		// then closes it; the extra keys are spelled exactly as the caller reads them.
		activity.setResult(17, i);
		activity.finish();
	}

	/**
	 * 更新当前用户默认车辆品牌、款式
	 * 
	 * @param child
	 */
	private void saveUserModel(ModelChild child) {
		// Overwrites the stored user's brand and model and persists the user again.
		User u = UserSessionManager.getUser();
		u.setBrandId(brand.getId());
		u.setBrandName(brand.getName());
		u.setModelId(child.getId());
		u.setModelName(child.getName());
		UserSessionManager.saveUser(u);
	}

	/**
	 * 初始化车辆数据并保存
	 * 
	 * @param child
	 */
	private void addCarDetail(ModelChild child) {
		// Only brand and model are filled from the selection; the other text fields start empty,
		// the info level is "0%" and the main status "1".
		CarDetail carDetail = new CarDetail();
		carDetail.setBrandId(brand.getId());
		carDetail.setBrandName(brand.getName());
		carDetail.setModelId(child.getId());
		carDetail.setModelName(child.getName());
		carDetail.setBuyDate("");
		carDetail.setCarPrice("");
		carDetail.setInfolevel("0%");
		carDetail.setMachineNumber("");
		carDetail.setMainStatus("1");
		carDetail.setOwnerName("");
		carDetail.setPlateNumber("");
		carDetail.setStyleId("");
		carDetail.setStyleName("");
		carDetail.setTotalMileage("");
		carDetail.setVinNumber("");
		UserSessionManager.saveCarDetail(carDetail);
		Log.i(TAG, "CarDetail:" + carDetail);
	}

	/**
	 * 请求所选车型的详细信息
	 * 
	 * @param child
	 */
	final void fetchModelDetail(ModelChild child) {
		// The tapped child is passed to the callback so it can save that model locally once the
		// server replies.
		ApiClient.SINGLETON.getModelDetail(
				child.getId(), UserSessionManager.getCustomerId(), new ModelDetailCallback(this, child));
	}

	private boolean hasUserBrand() {
		return !TextUtils.isEmpty(UserSessionManager.getMainCarDetail().getBrandId());
	}

	/**
	 * True only when the activity was opened with KEY_FROM_PAGE equal to "IS_ADD_CAR"; missing
	 * extras give false.
	 */
	final boolean isAddCarFlow() {
		Bundle bundle = activity.getIntent().getExtras();
		return bundle == null ? false : "IS_ADD_CAR"
				.equals(bundle.getString("KEY_FROM_PAGE"));
	}

	final void openHome() {
		getContext().startActivity(new Intent(getContext(), HomeActivity.class));
	}

	public void setWidthOffset(int widthOffset) {
		this.widthOffset = widthOffset;
	}

	public void selectItem(int index) {
		modelAdapter.setSelectedPosition(index);
	}

	public void setModelIndex(int index) {
		this.modelIndex = index;
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Each layout pass sets the width to screen width minus widthOffset, e.g. 1080 - 200 = 880
		// pixels.
		LayoutParams lp = (LayoutParams) getLayoutParams();
		lp.width = AppInitializer.getScreenWidth(getContext())-widthOffset;
		setLayoutParams(lp);
		super.onLayout(changed, l, t, r, b);
	}

	// 车系列表返回
	static class ModelListCallback extends ModelListHandler {
		final CarModelSelectFrame frame;

		ModelListCallback(CarModelSelectFrame frame) {
			this.frame = frame;
		}

		@Override
		protected void onModelsLoaded(List<ModelChild> modelChilds) {
			// Replaces the adapter's contents with the model list from the server.
			frame.modelAdapter.setChildren(modelChilds);
		}
	}

	// 关闭车系面板
	static class CloseClickListener implements View.OnClickListener {
		final CarModelSelectFrame frame;

		CloseClickListener(CarModelSelectFrame frame) {
			this.frame = frame;
		}

		@Override
		public void onClick(View v) {
			((SelectCarModelSlidingFrameNew) frame.activity.findViewById(R.id.selbrand_leftScroll_frame)).close();
		}
	}

	// 点击车系：重设主车时直接返回选择，登录用户提交到服务器，游客保存在本地
	static class ModelItemClickListener implements AdapterView.OnItemClickListener {
		final CarModelSelectFrame frame;

		ModelItemClickListener(CarModelSelectFrame frame) {
			this.frame = frame;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			ModelChild child = frame.modelAdapter.getChild(position);
			Bundle extra = frame.activity.getIntent().getExtras();
			// The reset-main-car check comes first, so that route returns the selection whether or
			// not the user is logged in.
			if (extra != null && "IS_RESET_MAINCAR".equals(extra.getString("KEY_FROM_PAGE"))) {
				frame.returnSelectionResult(child);
			} else if (UserSessionManager.isLoggedIn()) {
				frame.fetchModelDetail(child);
			} else {
				// Guest route: log the new main car, save user and car detail locally, start home
				// and finish the activity, all without a server call.
				UserActionLogger.logCreateMainCar(child.getId());
				frame.saveUserModel(child);
				frame.addCarDetail(child);
				frame.openHome();
				frame.activity.finish();
			}
		}
	}

	// 提交车系后的处理
	static class ModelDetailCallback extends BaseHttpHandler {
		final CarModelSelectFrame frame;
		final ModelChild child;

		ModelDetailCallback(CarModelSelectFrame frame, ModelChild child) {
			this.frame = frame;
			this.child = child;
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] response) {
			super.onSuccess(statusCode, headers, response);
			// In the add-car flow only the changed-car result is set; nothing is saved locally.
			if (frame.isAddCarFlow()) {
				// 添加车辆操作：返回
				frame.activity.setResult(CarportActivity.RESULT_CAR_CHANGED);
			} else {
				// Only when no brand id is stored yet does it request car details, create the
				// local car detail and set RESULT_OK; the user's model is saved and home opened in
				// both cases.
				if (!UserSessionManager.hasBrandId()) {
					AppInitializer.requestCarDetail(new CarDetailHandler2(frame.activity, "正在保存您的主车信息..."));
					UserActionLogger.logCreateMainCar(child.getId());
					frame.addCarDetail(child);
					frame.activity.setResult(Activity.RESULT_OK);
				}
				frame.saveUserModel(child);
				frame.openHome();
			}
			// Finishing runs on both branches, so the selection screen always closes after a
			// successful reply.
			frame.activity.finish();
		}
	}

}
