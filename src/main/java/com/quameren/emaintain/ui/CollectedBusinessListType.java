/*
 * Gson type token for reading a response as an EntityList of CollectionBusiness items, keeping the
 * generic element type.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.CollectionBusiness;
import com.quameren.emaintain.data.model.EntityList;
import com.google.gson.reflect.TypeToken;

class CollectedBusinessListType extends
		TypeToken<EntityList<CollectionBusiness>> {
}
