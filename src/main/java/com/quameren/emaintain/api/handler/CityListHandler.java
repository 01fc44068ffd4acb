/*
 * Parses a city-list response and installs the result as CityHelper's shared city list. It also
 * stores the raw JSON text in SettingsPrefs as the default service cities, and then calls the
 * empty onCitiesLoaded hook.
 */
package com.quameren.emaintain.api.handler;

import com.quameren.emaintain.data.CityHelper;
import com.quameren.emaintain.data.SettingsPrefs;
import com.quameren.emaintain.data.model.City;

import java.util.List;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

public class CityListHandler extends BaseHttpHandler
{
    public final static String TAG = CityListHandler.class.getSimpleName();

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response)
    {
        List<City> cities = CityHelper.parseCities(response.toString());
        
        CityHelper.setCities(cities);
        // The unparsed JSON text is persisted here, not the parsed City list.
        SettingsPrefs.setDefaultServiceCities(response.toString());
        onCitiesLoaded(cities);
    }

    /**     
     * 当获取城市列表完成时<br>
     */
    protected void onCitiesLoaded(List<City> cities)
    {
    }
}
