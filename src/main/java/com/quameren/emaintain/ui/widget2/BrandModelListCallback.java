/*
 * Receives the model list requested by SelectCarModelFrame.setBrand and gives it to the frame's
 * adapter, replacing the list shown.
 */
package com.quameren.emaintain.ui.widget2;

import com.quameren.emaintain.api.handler.ModelListHandler;
import com.quameren.emaintain.data.model.ModelChild;

import java.util.List;

class BrandModelListCallback extends ModelListHandler {
	final SelectCarModelFrame owner;
	BrandModelListCallback(SelectCarModelFrame owner) {
		this.owner = owner;
	}
	@Override
	public void onModelsLoaded(List<ModelChild> models) {
		owner.adapter.setChildren(models);
	}
}
