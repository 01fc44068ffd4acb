/*
 * Parses a maintenance-detail JSON response into a MaintainDetail object and hands it, with no
 * null check or caching, to onDetail, an empty public hook that callers override to use the
 * result.
 */
package com.quameren.emaintain.api.handler;

import android.app.Activity;

import com.quameren.emaintain.data.model.MaintainDetail;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

public class MaintainDetailHandler extends BaseHttpHandler 
{
    public MaintainDetailHandler(Activity activity) 
    {
        super(activity);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) 
    {
        Gson gson = new Gson();
        MaintainDetail detail = gson.fromJson(response.toString(), MaintainDetail.class);
        onDetail(detail);
    }
    
    public void onDetail(MaintainDetail detail)
    {
        // do nothing
    }
}
