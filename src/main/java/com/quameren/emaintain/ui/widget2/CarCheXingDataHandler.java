package com.quameren.emaintain.ui.widget2;

import java.lang.reflect.Type;
import java.util.List;

import cz.msebera.android.httpclient.Header;
import org.json.JSONArray;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.ModelCheXing;
import com.google.gson.Gson;

/**
 * Parses the JSON array with Gson into a List, whose element type comes from
 * ModelCheXingTypeToken, and hands it to the frame's adapter.
 */
class CarCheXingDataHandler extends BaseHttpHandler {
	final CarCheXingSelectFrame frame;

	CarCheXingDataHandler(CarCheXingSelectFrame frame) {
		this.frame = frame;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
		Type type = new ModelCheXingTypeToken(this).getType();
		Gson gson = new Gson();
		List<ModelCheXing> models = gson.fromJson(response.toString(),
				type);
		frame.adapter.setModels(models);
	}

	@Override
	protected void showToast(String errorInfo, int code) {
		// Only delegates to BaseHttpHandler's toast.
		super.showToast(errorInfo, code);
	}
}
