/*
 * Gson type token carrying the generic List<City> type used to parse the hot-city array.
 */
package com.quameren.emaintain.data;

import com.quameren.emaintain.data.model.City;

import java.util.List;

final class HotCityTypeToken extends com.google.gson.reflect.TypeToken<List<City>> {
}
