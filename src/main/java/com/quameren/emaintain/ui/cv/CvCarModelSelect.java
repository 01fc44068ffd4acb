/*
 * Side panel listing the car models of one brand inside SelectBrandActivity. setBrand requests the
 * brand's models, and BrandModelsCallback hands them to the list adapter. Tapping a model branches
 * on login: a logged-in user triggers a model detail request whose ModelDetailCallback saves and
 * navigates, while a guest's choice is saved locally at once and the home screen opens. Both paths
 * finish the host activity, and the close button closes the sliding frame found in that activity.
 */
package com.quameren.emaintain.ui.cv;

import com.quameren.emaintain.data.UserSessionManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.quameren.emaintain.ui.HomeActivityGroup;
import com.quameren.emaintain.ui.SelectBrandActivity;
import com.quameren.emaintain.ui.adapter.ModelChildAdapter;
import com.quameren.emaintain.ui.widget2.SelectCarModelSlidingFrameNew;

import java.util.List;

import android.app.Activity;
import cz.msebera.android.httpclient.Header;

/**
 * 车系选择控件
 */
public class CvCarModelSelect extends RelativeLayout {
	private static final String TAG = CvCarModelSelect.class.getSimpleName();

	private ListView modelList;
	private ImageView closeButton;

	/**
	 * 布局宽度需从屏幕宽度中减去的值
	 */
	int index;
	int sideMargin;

	ModelChildAdapter modelAdapter;
	// 当前选择的品牌
	Brand brand;

	SelectBrandActivity activity;

	public CvCarModelSelect(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public CvCarModelSelect(Context context) {
		super(context);
		initViews();
	}

	private void initViews() {
		// The cast requires the view to be inflated inside SelectBrandActivity; any other host
		// context throws ClassCastException here.
		activity = (SelectBrandActivity) getContext();
		View.inflate(getContext(), R.layout.cv_select_carmodel, this);
		modelList = (ListView) findViewById(R.id.selmodel_lv);
		closeButton = (ImageView) findViewById(R.id.selmodel_close);

		modelAdapter = new ModelChildAdapter(getContext());
		modelList.setAdapter(modelAdapter);
		// itemClickListener and closeListener are field initializers, which run after the
		// superclass constructor returns and before the constructor body calls this method, so
		// both are already set here.
		modelList.setOnItemClickListener(itemClickListener);
		closeButton.setOnClickListener(closeListener);
	}

	private AdapterView.OnItemClickListener itemClickListener = new ModelItemClickListener(this);

	private void saveUserModel(ModelChild model) {
		// Copies the chosen brand and model into the session's user and saves it; brand must be
		// non-null, which the click handler checks before calling.
		User user = UserSessionManager.getUser();
		user.setBrandId(brand.getId());
		user.setBrandName(brand.getName());
		user.setModelId(model.getId());
		user.setModelName(model.getName());
		UserSessionManager.saveUser(user);

	}

	/**
	 * 保存用户选择的车系
	 * 
	 * @param model
	 */
	private void saveCarDetail(ModelChild model) {
		// Builds a fresh car record holding only brand and model, with every other text field
		// blank, info level "0%" and main status "1".
		CarDetail carDetail = new CarDetail();
		carDetail.setBrandId(brand.getId());
		carDetail.setBrandName(brand.getName());
		carDetail.setModelId(model.getId());
		carDetail.setModelName(model.getName());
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
		Log.i("carDetail", "carDetail====" + carDetail.toString());
		UserSessionManager.saveCarDetail(carDetail);
	}

	private View.OnClickListener closeListener = new CloseClickListener(this);

	/**
	 * True only when the host activity was started with extras whose startActivityCode is
	 * "addNewCar"; missing extras give false.
	 */
	final boolean isAddingNewCar() {
		Bundle bundle = activity.getIntent().getExtras();
		return bundle == null ? false : "addNewCar".equals(bundle.getString("startActivityCode"));
	}

	final void openHome() {
		getContext().startActivity(new Intent(getContext(), HomeActivityGroup.class));
	}

	private void queryModelDetail(final ModelChild model) {
		// The callback keeps the clicked model so it can be saved once the response arrives.
		ApiClient.SINGLETON.requestModelDetail(getContext(), model.getId(), UserSessionManager.getCustomerId(), new ModelDetailCallback(this, model));
	}

	/**
	 * 设置布局宽度需从屏幕宽度中减去的值
	 * 
	 * @param index
	 */
	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * 选中指定车系
	 * 
	 * @param modelIndex
	 *            车系位置索引
	 */
	public void selectItem(int modelIndex) {
		modelAdapter.setSelectedPosition(modelIndex);
	}

	public void setSideMargin(int sideMargin) {
		this.sideMargin = sideMargin;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// 宽度为屏幕宽度减去index
		LayoutParams params = (LayoutParams) getLayoutParams();
		// Example: a 720 px screen with index 120 gives a 600 px wide panel. The width is set
		// again on every layout pass, before the children are placed.
		params.width = AppInitializer.getScreenWidth(getContext()) - index;
		setLayoutParams(params);

		super.onLayout(changed, l, t, r, b);
	}

	/**
	 * 设置当前显示品牌，并加载相关车系
	 * 
	 * @param brand
	 *            品牌
	 */
	public void setBrand(final Brand brand) {
		// The brand is stored even when null, so a later item click sees null and returns early.
		this.brand = brand;
		// 品牌列表加载相关车系数据
		if (brand == null || brand.getId() == null) {
			return;
		}
		ApiClient.SINGLETON.requestModels(brand.getId(), new BrandModelsCallback(this));

	}

	// 品牌的车系列表返回
	static class BrandModelsCallback extends ModelListHandler {
		final CvCarModelSelect view;

		BrandModelsCallback(CvCarModelSelect view) {
			this.view = view;
		}

		@Override
		protected void onModelsLoaded(List<ModelChild> modelChilds) {
			view.modelAdapter.setChildren(modelChilds);
		}
	}

	// 关闭车系面板
	static class CloseClickListener implements View.OnClickListener {
		final CvCarModelSelect view;

		CloseClickListener(CvCarModelSelect view) {
			this.view = view;
		}

		/**
		 * Closes the panel by closing the SelectCarModelSlidingFrameNew with id
		 * selbrand_leftScroll_frame in the host activity.
		 */
		@Override
		public void onClick(View v) {
			((SelectCarModelSlidingFrameNew) view.activity.findViewById(R.id.selbrand_leftScroll_frame)).close();
		}
	}

	// 点击车系：登录用户查询车系详情，游客保存在本地后回到首页
	static class ModelItemClickListener implements AdapterView.OnItemClickListener {
		final CvCarModelSelect view;

		ModelItemClickListener(CvCarModelSelect view) {
			this.view = view;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			if (view.brand == null) {
				return;
			}
			ModelChild model = (ModelChild) view.modelAdapter.getItem(position);
			// The tapped row is highlighted before either branch runs, so it stays marked while a
			// detail request is pending.
			view.selectItem(position);
			if (UserSessionManager.isLoggedIn()) {
				view.queryModelDetail(model);
			} else {
				// Guest path: logs the main-car creation, stores user and car locally, opens home
				// and closes the picker without any network call.
				UserActionLogger.logCreateMainCar(model.getId());
				view.saveUserModel(model);
				view.saveCarDetail(model);
				view.openHome();
				view.activity.finish();
			}
		}
	}

	// 车系详情返回后的处理
	static class ModelDetailCallback extends BaseHttpHandler {
		final CvCarModelSelect view;
		final ModelChild model;

		ModelDetailCallback(CvCarModelSelect view, ModelChild model) {
			this.view = view;
			this.model = model;
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] response) {
			super.onSuccess(statusCode, headers, response);
			// When adding a new car nothing is saved: the activity only gets result code 15 before
			// finishing.
			if (view.isAddingNewCar()) {
				// 添加车辆操作：返回
				view.activity.setResult(15);
			} else {
				// Only when the session has no brand id yet is this model treated as the main car:
				// a car detail request is made, the local car record is written and RESULT_OK is
				// set. The user's brand and model are saved in both cases.
				if (!UserSessionManager.hasBrandId()) {
					AppInitializer.requestCarDetail(new CarDetailHandler2(view.activity, "正在保存您的主车信息..."));
					UserActionLogger.logCreateMainCar(model.getId());
					view.saveCarDetail(model);
					view.activity.setResult(Activity.RESULT_OK);
				}
				view.saveUserModel(model);
				view.openHome();
			}
			// Every successful response closes the host activity, on both branches.
			view.activity.finish();
		}
	}

}
