/*
 * Gson type token for ArrayList<ModelCheXing>, so the owning handler can deserialize a generic
 * list; the stored owner is not read here.
 */
package com.quameren.emaintain.ui.widget2;

import com.quameren.emaintain.data.model.ModelCheXing;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ModelCheXingTypeToken extends TypeToken<ArrayList<ModelCheXing>>{
	final CarCheXingDataHandler owner;
	ModelCheXingTypeToken(CarCheXingDataHandler owner){
		this.owner=owner;
	}

}
