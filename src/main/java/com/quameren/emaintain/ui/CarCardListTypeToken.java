/*
 * TypeToken subclass whose getType() keeps the full generic type EntityList<CarCard>, which Gson
 * needs to parse a card list despite erasure.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.CarCard;
import com.quameren.emaintain.data.model.EntityList;
import com.google.gson.reflect.TypeToken;

class CarCardListTypeToken extends TypeToken<EntityList<CarCard>> {

	final MyCardListHandler parent;

	CarCardListTypeToken(MyCardListHandler parent) {
		this.parent = parent;
	}
}
