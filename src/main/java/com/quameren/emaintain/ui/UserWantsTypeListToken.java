/*
 * Captures List<UserWantsType> as a reflective type, so Gson can parse the want-type array into
 * typed objects.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.UserWantsType;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class UserWantsTypeListToken extends TypeToken<List<UserWantsType>> {
	final UserWantsTypesHandler handler;

	UserWantsTypeListToken(UserWantsTypesHandler userWantsTypesHandler) {
		this.handler=userWantsTypesHandler;
	}
	
}
