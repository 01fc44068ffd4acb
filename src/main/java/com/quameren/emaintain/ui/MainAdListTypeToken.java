/*
 * Captures ArrayList<MainAD> as a Gson type token for the ad response. The owner field is only
 * held.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.MainAD;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class MainAdListTypeToken extends TypeToken<ArrayList<MainAD>> {
			final MainAdResponseHandler owner;
			
			MainAdListTypeToken(MainAdResponseHandler owner) {
				this.owner = owner;
			}
		}
