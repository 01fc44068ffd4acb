/*
 * Gson type token capturing LinkedList<CarDetail>, so CarDetailListHandler gets that exact
 * collection type back.
 */
package com.quameren.emaintain.api.handler;

import com.quameren.emaintain.data.model.CarDetail;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

class CarDetailListTypeToken extends TypeToken<LinkedList<CarDetail>> {
    final CarDetailListHandler handler;

    CarDetailListTypeToken(CarDetailListHandler handler) {
        super();
        this.handler = handler;
    }
}
