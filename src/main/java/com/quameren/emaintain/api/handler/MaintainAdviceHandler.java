/*
 * Parses a maintenance-advice JSON response into a MaintainAdvice object and hands it, with no
 * null check or caching, to onAdvice, an empty public hook that callers override to use the
 * result.
 */
package com.quameren.emaintain.api.handler;

import android.app.Activity;

import com.quameren.emaintain.data.model.MaintainAdvice;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

public class MaintainAdviceHandler extends BaseHttpHandler 
{
    public MaintainAdviceHandler(Activity activity) 
    {
        super(activity);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) 
    {
        Gson gson = new Gson();
        MaintainAdvice advice = gson.fromJson(response.toString(), MaintainAdvice.class);
        onAdvice(advice);
    }
    
    public void onAdvice(MaintainAdvice advice)
    {
        // do nothing
    }
}
