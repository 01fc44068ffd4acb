/*
 * Captures the generic type of a list of conversion records so that Gson can build it from JSON.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.RecordOfConversionInfo;
import com.google.gson.reflect.TypeToken;

class ConversionListType extends
        TypeToken<EntityList<RecordOfConversionInfo>> {

    /**
     * Holds the callback that created this token.
     */
    final ConversionListCallback owner;

    ConversionListType(ConversionListCallback owner) {
        super();
        this.owner = owner;
    }
}
