/*
 * Subclassing TypeToken records EntityList of ECarInfo as a runtime generic type that Gson can
 * parse replies into.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.ECarInfo;
import com.quameren.emaintain.data.model.EntityList;
import com.google.gson.reflect.TypeToken;

class ECardHisTypeToken extends TypeToken<EntityList<ECarInfo>> {

	final ECardHisResponse owner;

	ECardHisTypeToken(ECardHisResponse owner) {
		this.owner = owner;
	}

}
