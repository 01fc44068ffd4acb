/*
 * Gson type token carrying List<City>, used to parse each province's city array.
 */
package com.quameren.emaintain.data;

import com.quameren.emaintain.data.model.City;

import java.util.List;

final class ServiceCityTypeToken extends com.google.gson.reflect.TypeToken<List<City>> {
}
