/*
 * Handles a tap on a model row. A model whose style count is "0" is a final choice. On the
 * reset-main-car path, the passed carDetail gets the brand and model, with the style cleared, and
 * is saved locally or sent to the server. A logged-in user's model is submitted through
 * requestModelDetail, and a guest's choice is stored locally before the home screen opens. A model
 * with styles instead opens a CarCheXingSelectFrame in the activity's sliding frame so a style can
 * be picked.
 */
package com.quameren.emaintain.ui.widget2;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.app.core.UserActionLogger;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.data.model.ModelChild;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.SelectBrandActivity;
import com.quameren.emaintain.ui.favorite.CarDetailValidator;

class CarModelItemClickListener implements AdapterView.OnItemClickListener {
	final SelectCarModelFrame owner;
	CarModelItemClickListener(SelectCarModelFrame owner) {
		this.owner = owner;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
		if (!(owner.getContext() instanceof SelectBrandActivity)) {
			throw new RuntimeException("This view's context must be SelectBrandActivity!", new ClassCastException()); 
		}
		final ModelChild child = owner.adapter.getChild(position);

		Bundle extra = owner.activity.getIntent().getExtras();
		// Comparing against the string literal keeps a null style count from throwing; any value
		// other than "0" leads to the style picker.
		if ("0".equals(child.getStyleCount())) {
			if(isResetMainCar(extra)){
				applyModelToCarDetail(extra,child);				
			}else if(UserSessionManager.isLoggedIn()){
				owner.requestModelDetail(child);
			}else{
				UserActionLogger.logCreateMainCar(child.getId());
				// 更新用户信息
				owner.saveUserCar(child);
				// 保存车辆信息
				owner.createCarDetail(child);
				// 打开首页
				owner.openHome();
				owner.activity.finish();
			}
		} else {
			
			// The style frame receives the same close listener and brand, and it is offset by this
			// frame's left margin.
			CarCheXingSelectFrame frame = new CarCheXingSelectFrame(owner.getContext(), child, owner.closeListener, owner.brand);
			owner.slidingFrame = (SelectCarModelSlidingFrameNew) ((Activity) owner.getContext())
					.findViewById(R.id.selbrand_leftScroll_frame);
			owner.slidingFrame.setContentView(frame);
			frame.setWidthOffset(owner.leftMargin);
		}
	}
	private boolean isResetMainCar(Bundle extra){
		return extra !=null && "IS_RESET_MAINCAR".equals(extra.getString("KEY_FROM_PAGE"));
	}
	
	private void applyModelToCarDetail(Bundle bundle, ModelChild child){
		// Requires a CarDetail under "carDetail" in the extras, which is edited in place.
		CarDetail cardetail = (CarDetail) bundle.getSerializable("carDetail");
		cardetail.setModelId(child.getId());
		cardetail.setModelName(child.getName());
		cardetail.setBrandId(owner.brand.getId());
		cardetail.setBrandName(owner.brand.getName());
		cardetail.setBrandLogo(owner.brand.getLogo());
		cardetail.setInfolevel(CarDetailValidator.calcCompleteness(cardetail));
		// The style fields are emptied because this model has no styles.
		cardetail.setStyleName("");
		cardetail.setStyleId("");
		//保存车辆信息
		if(UserSessionManager.isLoggedIn()){
			//   需要判断CarInfoId是否为空，为空重新请求服务器获取数据，为不空则直接提交
			if(TextUtils.isEmpty(UserSessionManager.getMainCarDetail().getCarInfoId())){
				// Runs asynchronously. CarModelUpdateCallback calls uploadCarDetail with this same
				// detail when the fetch completes.
				ApiClient.SINGLETON.requestMainCarDetail(UserSessionManager.getCustomerId(), new CarModelUpdateCallback(this,child,cardetail));
				return;
			}
			uploadCarDetail(child,cardetail);
		}else{
			CarDetailValidator.validate(cardetail);
			UserSessionManager.saveCarDetail(cardetail);
			// A guest's choice is returned with result code 17 without any server request.
			owner.returnSelection(child);
		}
	}
	
	/**
	 * On success, CarModelSaveCallback makes this detail the main car and returns the selection.
	 */
	void uploadCarDetail(final ModelChild child,CarDetail carDetail){
		ApiClient.SINGLETON.updateCarDetail(carDetail, new CarModelSaveCallback(this, carDetail, child));
	}
}
