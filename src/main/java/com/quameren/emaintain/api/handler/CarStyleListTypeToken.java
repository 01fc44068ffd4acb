/*
 * Gson type token capturing ArrayList<CarStyle>; CarStyleListHandler receives an ArrayList through
 * its List variable.
 */
package com.quameren.emaintain.api.handler;

import com.quameren.emaintain.data.model.CarStyle;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CarStyleListTypeToken extends TypeToken<ArrayList<CarStyle>> {
    final CarStyleListHandler handler;

    CarStyleListTypeToken(CarStyleListHandler handler) {
        super();
        this.handler = handler;
    }
}
