/*
 * Gson type token capturing List<Brand> so BrandListHandler can decode arrays into typed Brand
 * lists.
 */
package com.quameren.emaintain.api.handler;

import com.quameren.emaintain.data.model.Brand;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class BrandListTypeToken extends TypeToken<List<Brand>> {
    final BrandListHandler handler;

    BrandListTypeToken(BrandListHandler handler) {
        super();
        this.handler = handler;
    }
}
