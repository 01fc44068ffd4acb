/*
 * Finishes a reset of the main car to a model without styles. When the update succeeds, it makes
 * the sent detail the session's main car and closes the picker through returnSelection, which
 * returns result code 17.
 */
package com.quameren.emaintain.ui.widget2;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.data.model.ModelChild;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class CarModelSaveCallback extends BaseHttpHandler {

	private CarModelItemClickListener listener;
	private CarDetail cardetail;
	private ModelChild child;
	CarModelSaveCallback(CarModelItemClickListener listener, CarDetail cardetail, ModelChild child ) {
		this.listener = listener;
		this.cardetail = cardetail;
		this.child = child;
	}
	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		UserSessionManager.switchUserMainCar(cardetail);
		listener.owner.returnSelection(child);				
	}
}
