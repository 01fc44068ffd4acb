/*
 * Keeps the app-wide list of service cities and answers name lookups against it. The list comes
 * from initCities, which parses JSON saved in SettingsPrefs or falls back to one built-in city. It
 * can also come from the request that loadCities sends, with setCities storing the fetched list.
 * The loadingCities flag, shared with CityLoadHandler, stops ensureCitiesLoaded from sending a
 * second request while one is pending.
 */
package com.quameren.emaintain.data;

import android.content.Context;
import android.text.TextUtils;

import com.quameren.emaintain.data.model.City;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.SplashActivity;
import com.quameren.emaintain.utils.LogUtil;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityHelper {

    /**
     * Null until initCities or setCities assigns it.
     */
    public static List<City> cities;

    /**
     * Failure count shared with CityLoadHandler, which retries while it is below 3.
     */
    static int retryCount;
    static boolean loadingCities = false;

    public static void loadCities(Context context, boolean showFail) {
        // Set before sending; it is cleared by setCities or after the last failed retry.
        loadingCities = true;
        ApiClient.SINGLETON.fetchServiceCities(new CityLoadHandler(context, showFail).setShouldShowDialog(false));
    }

    public static void setCities(List<City> newCities) {
        loadingCities = false;
        cities = newCities;
    }

    public static boolean hasCities() {
        return cities != null && cities.size() > 0;
    }

    public static boolean isServiceCity(String city) {
        return findCity(city) != null;
    }

    /**
     * The first entry whose name is a prefix of the input wins, so "北京市" matches a city named
     * "北京". Returns null for an empty input or an unloaded list.
     */
    public static City findCity(String city) {
        City findCity = null;
        if (cities != null && !TextUtils.isEmpty(city)) {
            City c;
            int size = cities.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    c = cities.get(i);
                    if (city.startsWith(c.getName())) {
                        findCity = c;
                        break;
                    }
                }
            }
        }
        return findCity;
    }

    public static String getCityLevel(String city) {
        City c = findCity(city);
        return c != null ? c.getLevel() : null;
    }

    public static String getCityType(String city) {
        City c = findCity(city);
        return c != null ? c.getCityType() : null;
    }

    public static void ensureCitiesLoaded(Context context, boolean showFail) {
        // Loads only after the splash screen has shown, while no cities are held and no request is
        // pending.
        if (SplashActivity.splashShown && !hasCities() && !loadingCities) {
            loadCities(context, showFail);
        }
    }

    public static void initCities(){
    	String serviceCitys = SettingsPrefs.getDefaultServiceCities();
		// The fallback list has no header entries, unlike a parsed one.
		if ( serviceCitys == null ){
			City city = new City();
			city.setId(230L);
			city.setLevel("1");
			city.setName("北京");
			ArrayList<City> list = new ArrayList<City>();
			list.add(city);
			cities = list;
		}else{
			cities = parseCities(serviceCitys);
		}
    }
    
    /**
     * Builds a flat, sectioned list: a hot-cities header with id -1, then the hot cities, then for
     * each sorted province a header with id -1 followed by its cities. Each city's sectionPos is
     * the index of its header. With two hot cities, the first province header lands at index 3, so
     * its cities get 3.
     */
    public static List<City> parseCities(String cityInfo) {
        List<City> list = new ArrayList<City>();
        list.add(new City(-1L,"热门城市",null));
        
		try {
			JSONObject json = new JSONObject(cityInfo);
			
			com.google.gson.Gson gson = new com.google.gson.Gson();
			
			JSONArray arr = json.getJSONArray("hotcity");
			List<City> hotCitys = gson.fromJson(arr.toString(), new HotCityTypeToken().getType());
			list.addAll(hotCitys);
			//热门城市归入第0组
			for (int i = 0; i < hotCitys.size(); i++) {
				City city = hotCitys.get(i);
				city.setSectionPos(0);
			}
			
			JSONObject cityObj = json.getJSONObject("servicecity");
			JSONArray cityArr = cityObj.names();
			List<String> provinces = new ArrayList<String>();
			for (int i = 0; i < cityArr.length(); i++) {
				String province = (String) cityArr.get(i);
				provinces.add(province);
			}
			Collections.sort(provinces);
			
			for (int i = 0; i < provinces.size(); i++) {
				String province = provinces.get(i);
				list.add(new City(-1L, province, null));
				
				JSONArray proArray = cityObj.getJSONArray(province);
				List<City> cities = gson.fromJson(proArray.toString(), new ServiceCityTypeToken().getType());
				
				//设置分组
				for (int j = 0; j < cities.size(); j++) {
					City city = cities.get(j);
					// Read before addAll, so size minus one is the index of the header just added.
					city.setSectionPos(list.size() - 1);
				}
				
				list.addAll(cities);
			}
		} catch (com.google.gson.JsonSyntaxException e) {
			// On a parse error the partial list is returned, which always holds at least the first
			// header.
			LogUtil.error("ServiceCitysHelper", e);
		} catch (JSONException e) {
			LogUtil.error("ServiceCitysHelper", e);
		}
        
        return list;
    }
}
