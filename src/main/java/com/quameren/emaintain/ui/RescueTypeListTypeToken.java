/*
 * Captures List<RescueType> as a Gson type token. The owner field is only held.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.RescueType;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class RescueTypeListTypeToken extends TypeToken<List<RescueType>> {
			final RescueTypeResponseHandler owner;
			
			RescueTypeListTypeToken(RescueTypeResponseHandler owner) {
				this.owner = owner;
			}
		}
