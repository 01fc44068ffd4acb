/*
 * Gives Gson the full generic type List<PackageService>, read from this subclass's superclass; the
 * owner handler plays no part in that type.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.PackageService;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class PkgServiceTypeToken extends TypeToken<List<PackageService>> {

    final PkgServiceResponseHandler owner;

    PkgServiceTypeToken(PkgServiceResponseHandler owner) {
        this.owner = owner;
    }

}
