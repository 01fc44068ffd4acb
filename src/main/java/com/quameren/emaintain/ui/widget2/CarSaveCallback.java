/*
 * Ends a style reset of the main car. On a successful update, the sent detail becomes the
 * session's main car, and the style frame's finishWithSelection closes the picker with the chosen
 * model and style.
 */
package com.quameren.emaintain.ui.widget2;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.data.model.ModelCheXing;
import com.quameren.emaintain.data.model.ModelChild;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class CarSaveCallback extends BaseHttpHandler {
	CarCheXingItemClickListener listener;
	CarDetail cardetail;
	ModelChild child;
	ModelCheXing chexing;
	CarSaveCallback(CarCheXingItemClickListener listener, CarDetail cardetail, ModelChild child, ModelCheXing chexing) {
		this.listener = listener;
		this.cardetail = cardetail;
		this.child = child;
		this.chexing = chexing;
	}
	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		UserSessionManager.switchUserMainCar(cardetail);
		listener.frame.finishWithSelection(child,chexing);				
	}
}
