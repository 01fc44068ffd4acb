/*
 * Gson type token capturing List<Bussiness>, which BussinessListHandler needs to decode its array
 * into typed elements.
 */
package com.quameren.emaintain.api.handler;

import com.quameren.emaintain.data.model.Bussiness;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class BussinessListTypeToken extends TypeToken<List<Bussiness>> {
    final BussinessListHandler handler;

    BussinessListTypeToken(BussinessListHandler handler) {
        super();
        this.handler = handler;
    }
}
