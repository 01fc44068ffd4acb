/*
 * Parses a car-information JSON response into a CarDetail and passes it unchanged to onCarInfo, an
 * empty public hook for subclasses.
 */
package com.quameren.emaintain.api.handler;

import android.app.Activity;

import com.quameren.emaintain.data.model.CarDetail;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

/**
 * ClassName: CarInfoHandler.java <br>
 * Description: 获取用户车辆信息<br>
 */
public class CarInfoHandler extends BaseHttpHandler 
{
    public CarInfoHandler(Activity activity) 
    {
        super(activity);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) 
    {
        Gson gson = new Gson();
        CarDetail carInfo = gson.fromJson(response.toString(), CarDetail.class);
        // There is no null check and no session caching here, so an override receives exactly what
        // Gson produced.
        onCarInfo(carInfo);
    }
    
    /**     
     * 当获取车辆信息完成时<br>
     */
    public void onCarInfo(CarDetail carInfo)
    {
        // do nothing
    }
}
