/*
 * Captures the generic type EntityList<CarTestInfo> through a TypeToken subclass, so that Gson can
 * build that parameterized list from JSON when given getType().
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.data.model.CarTestInfo;
import com.quameren.emaintain.data.model.EntityList;

/**
 * EntityList的类型参数
 */
class NeedHandleEntityListToken extends
        com.google.gson.reflect.TypeToken<EntityList<CarTestInfo>> {

    final NeedHandleListCallback adapter;

    NeedHandleEntityListToken(NeedHandleListCallback adapter) {
        this.adapter = adapter;
    }
}
