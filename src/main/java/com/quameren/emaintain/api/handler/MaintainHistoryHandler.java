/*
 * Parses a maintenance-history JSON response into an EntityList of MaintainHistory entries and
 * passes it to onHistory, an empty public hook for callers to override.
 */
package com.quameren.emaintain.api.handler;

import android.app.Activity;

import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.MaintainHistory;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

public class MaintainHistoryHandler extends BaseHttpHandler 
{
    public MaintainHistoryHandler(Activity activity) 
    {
        super(activity);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) 
    {
        Gson gson = new Gson();
        // The element type comes from MaintainHistoryTypeToken, because Gson needs the full
        // generic type to build the list entries.
        EntityList<MaintainHistory> history = gson.fromJson(
                response.toString(), 
                new MaintainHistoryTypeToken(this).getType()
        );
        
        onHistory(history);
    }
    
    public void onHistory(EntityList<MaintainHistory> history)
    {
        // do nothing
    }
}
