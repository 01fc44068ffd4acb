/*
 * Holds the generic EntityList<OrderServiceCodeInfo> type that OrderServiceCodeHandler passes to
 * Gson, which a plain class literal cannot express.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.OrderServiceCodeInfo;
import com.google.gson.reflect.TypeToken;

//商家的预约码回调
class OrderServiceCodeListToken extends TypeToken<EntityList<OrderServiceCodeInfo>> {
	final OrderServiceCodeHandler handler;
	OrderServiceCodeListToken(OrderServiceCodeHandler handler){
		this.handler = handler;
	}
}
