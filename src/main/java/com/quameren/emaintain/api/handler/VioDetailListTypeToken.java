/*
 * Gson type token capturing EntityList<VioDetail>, so VioDetailListHandler decodes the wrapper
 * with typed VioDetail items.
 */
package com.quameren.emaintain.api.handler;

import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.VioDetail;
import com.google.gson.reflect.TypeToken;

class VioDetailListTypeToken extends TypeToken<EntityList<VioDetail>> {
    final VioDetailListHandler handler;
    VioDetailListTypeToken(VioDetailListHandler handler) {
        super();
        this.handler = handler;
    }
}
