/*
 * Parses a JSON list of collected businesses into an EntityList of CollectBussiness items, logs
 * it, and passes it to the empty onBusinessesLoaded hook. The generic target type comes from
 * CollectBusinessTypeToken, because a plain class literal cannot carry the list's element type.
 */
package com.quameren.emaintain.api.handler;

import android.app.Activity;

import com.quameren.emaintain.data.model.CollectBussiness;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.utils.LogUtil;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

public class CollectBusinessListHandler extends BaseHttpHandler
{
    public final static String TAG = CollectBusinessListHandler.class.getSimpleName();

    public CollectBusinessListHandler(Activity activity)
    {
        super(activity);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response)
    {
        // Each response builds a new Gson and a new type token, and this handler is passed to the
        // token's constructor.
        EntityList<CollectBussiness> businesses = new Gson().fromJson(
                response.toString(), 
                new CollectBusinessTypeToken(this).getType()
        );
        
        LogUtil.info(TAG, "shops:" + businesses);
        onBusinessesLoaded(businesses);
    }
    
    protected void onBusinessesLoaded(EntityList<CollectBussiness> businesses)
    {
        // do nothing
    }
}
