/*
 * Turns a car-detail JSON response into a CarDetail, makes it the session's main car, and caches
 * its engine-oil level when one is present. It then hands the result to onCarDetail, an empty hook
 * that subclasses override. The session update and caching finish before the hook runs, so an
 * override already sees the new main car.
 */
package com.quameren.emaintain.api.handler;

import android.app.Activity;
import android.text.TextUtils;

import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CarDetail;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

/**
 * 获取车辆详细信息
 */
public class CarDetailHandler2 extends BaseHttpHandler 
{
    public final static String TAG = CarDetailHandler2.class.getSimpleName();

    public CarDetailHandler2()
    {
    }

    public CarDetailHandler2(Activity activity, String loadingMsg)
    {
        super(activity, loadingMsg);
    }
    
    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response)
    {
        Gson gson = new Gson();
        CarDetail detail = gson.fromJson(response.toString(), CarDetail.class);
        // A null parse result stops here, so neither the session nor the hook receives it.
        if(detail == null)
        {
            return;
        }
        
        UserSessionManager.switchUserMainCar(detail);
     // 缓存机油指数
        String engineOilLevel = detail.getEngineOilLevel();
        // An empty or null oil level is not written, so any level cached earlier stays in place.
        if (TextUtils.isEmpty(engineOilLevel) == false)
        {
            UserSessionManager.saveEngineOilLevel(engineOilLevel);
        }
        onCarDetail(detail);
    }
    
    /**
     * 当车辆详细信息获取时<br>
     */
    protected void onCarDetail(CarDetail carDetail)
    {}
}
