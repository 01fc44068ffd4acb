/*
 * Captures the generic type EntityList<PackageService> so Gson can parse package pages; the
 * handler given to it is only stored.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.PackageService;
import com.google.gson.reflect.TypeToken;

class ServicePackageTypeToken extends TypeToken<EntityList<PackageService>> {
    ServicePackageTypeToken(ServicePackageResponseHandler handler) {
        owner = handler;
    }

    final ServicePackageResponseHandler owner;
}
