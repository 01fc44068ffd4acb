/*
 * Subclassing TypeToken records EntityList of DriverReservationOrderItem as a runtime generic
 * type, so Gson can parse list replies into typed items.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.DriverReservationOrderItem;
import com.quameren.emaintain.data.model.EntityList;
import com.google.gson.reflect.TypeToken;

class ReservationListTypeToken extends
		TypeToken<EntityList<DriverReservationOrderItem>> {

	final ReservationListResponse owner;

	ReservationListTypeToken(ReservationListResponse owner) {
		this.owner = owner;
	}

}
