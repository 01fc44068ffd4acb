/*
 * Handles a tap on a style row and routes the choice one of three ways. When the activity was
 * opened to reset the main car, the carDetail from its extras gets the chosen brand, model and
 * style. It is then saved locally for a guest, or sent to the server for a logged-in user, after
 * first fetching the main car detail if its CarInfoId is empty. Otherwise a logged-in user's
 * choice goes to the frame's upload, and a guest's choice is saved locally before the home screen
 * opens.
 */
package com.quameren.emaintain.ui.widget2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.app.core.UserActionLogger;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.data.model.ModelCheXing;
import com.quameren.emaintain.data.model.ModelChild;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.SelectBrandActivity;
import com.quameren.emaintain.ui.favorite.CarDetailValidator;

class CarCheXingItemClickListener implements AdapterView.OnItemClickListener {

	final CarCheXingSelectFrame frame;
	/**
	 * Holds the detail being edited so that CarCheXingUpdateCallback can upload it after its fetch
	 * completes. Each click on the reset path replaces it.
	 */
	CarDetail mCarDetail;
	CarCheXingItemClickListener(CarCheXingSelectFrame frame) {
		this.frame = frame;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
		Context context = frame.getContext();
		// The frame's activity and intent are used below, so any other host context fails at once
		// with a RuntimeException.
		if (!(context instanceof SelectBrandActivity)) {
			throw new RuntimeException("This view's context must be SelectBrandActivity!", new ClassCastException()); 
		}
		ModelCheXing cheXing = frame.adapter.getModelAt(position);
		Bundle extra = frame.activity.getIntent().getExtras();
		if(isResetMainCar(extra)){
			applyCarSelection(extra,frame.modelChild,cheXing);				
		}else if(UserSessionManager.isLoggedIn()){
			frame.uploadCarDetail(frame.modelChild, cheXing);
		}else{
			UserActionLogger.logCreateMainCar(frame.modelChild.getId());
			frame.saveUserModel(frame.modelChild);
			frame.saveCarDetailFromSelection(frame.modelChild, cheXing);
			frame.openHome();
			frame.activity.finish();
		}
		
	}
	
	private boolean isResetMainCar(Bundle extra){
		return extra !=null && "IS_RESET_MAINCAR".equals(extra.getString("KEY_FROM_PAGE"));
	}
	
	private void applyCarSelection(Bundle bundle, ModelChild child, ModelCheXing chexing){
		
		// On the reset path the caller must supply a CarDetail under "carDetail", and its fields
		// are overwritten in place.
		mCarDetail = (CarDetail) bundle.getSerializable("carDetail");
		mCarDetail.setModelId(child.getId());
		mCarDetail.setModelName(child.getName());
		mCarDetail.setBrandId(frame.brand.getId());
		mCarDetail.setBrandName(frame.brand.getName());
		mCarDetail.setBrandLogo(frame.brand.getLogo());
		mCarDetail.setStyleName(chexing.getName());
		mCarDetail.setStyleId(chexing.getId());
		// Completeness is recomputed after the brand, model and style fields are set.
		mCarDetail.setInfolevel(CarDetailValidator.calcCompleteness(mCarDetail));
		if(UserSessionManager.isLoggedIn()){
			//   需要判断CarInfoId是否为空，为空重新请求服务器获取数据，为不空则直接提交
			if(TextUtils.isEmpty(UserSessionManager.getMainCarDetail().getCarInfoId())){
				// The fetch finishes asynchronously. CarCheXingUpdateCallback then calls
				// uploadCarDetail with mCarDetail, which is why this branch returns here.
				ApiClient.SINGLETON.requestMainCarDetail(UserSessionManager.getCustomerId(), new CarCheXingUpdateCallback(this,child,chexing));
				return;
			}
			
			uploadCarDetail(child,mCarDetail,chexing);
		}else{
			// A guest's detail is validated and stored locally only, and no request is made.
			CarDetailValidator.validate(mCarDetail);
			UserSessionManager.saveCarDetail(mCarDetail);
			frame.finishWithSelection(child,chexing);
		}
		
	}
	
	/**
	 * Package-private so CarCheXingUpdateCallback can call it. On success, CarSaveCallback
	 * switches the main car and finishes the picker.
	 */
	void uploadCarDetail(final ModelChild child, CarDetail cardetail,final ModelCheXing chexing){
		ApiClient.SINGLETON.updateCarDetail(cardetail, new CarSaveCallback(this, cardetail, child, chexing));
	}
}
