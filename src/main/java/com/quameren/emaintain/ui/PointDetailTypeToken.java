/*
 * Gson type token for EntityList<PointDetail>, letting PointDetailHandler parse the generic page
 * type with its element class kept.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.PointDetail;
import com.google.gson.reflect.TypeToken;

class PointDetailTypeToken extends TypeToken<EntityList<PointDetail>> {
	final PointDetailHandler parent;

	PointDetailTypeToken(PointDetailHandler parent) {
		super();
		this.parent = parent;
	}
}
