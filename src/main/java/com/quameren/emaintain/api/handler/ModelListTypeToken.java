/*
 * Gson type token capturing List<Model> for decoding the group array in ModelListHandler.
 */
package com.quameren.emaintain.api.handler;

import com.quameren.emaintain.data.model.Model;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ModelListTypeToken extends TypeToken<List<Model>> {
    final ModelListHandler handler;

    ModelListTypeToken(ModelListHandler handler) {
        super();
        this.handler = handler;
    }
}
