/*
 * Captures the generic type List<SlidingServiceTitle> so Gson can parse the tab titles; the
 * handler given to it is only stored.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.data.model.SlidingServiceTitle;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class SlidingServiceTitleTypeToken extends TypeToken<List<SlidingServiceTitle>> {
    SlidingServiceTitleTypeToken(ServicePackageTabResponseHandler handler) {
        owner = handler;
    }

    final ServicePackageTabResponseHandler owner;
}
