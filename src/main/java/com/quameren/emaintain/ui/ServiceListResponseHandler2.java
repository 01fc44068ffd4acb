/*
 * Handles the maintenance service list response for BussinessListActivity. On success in
 * integral-service mode, it first shows a transparent guide dialog if this is the first visit. It
 * then parses the "items" array with Gson and, in integral mode, hands the services to the
 * activity. In every mode it preselects the current sub-service and sub-child-service in the
 * popup. A response without "items" changes nothing beyond the dialog check. On failure in
 * integral mode, the first shop page is still requested.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import java.lang.reflect.Type;
import java.util.List;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.SettingsPrefs;
import com.quameren.emaintain.data.model.ServiceListItem;
import com.quameren.emaintain.utils.LogUtil;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handler for maintain service information list
 * 
 */
class ServiceListResponseHandler2 extends BaseHttpHandler {
    final BussinessListActivity listActivity;

    /**
     * Construct an instance
     * 
     * @param listActivity
     *            - The UI instance
     * @param activity
     *            - The activity passed to the base handler
     */
    ServiceListResponseHandler2(BussinessListActivity listActivity, Activity activity) {
        super(activity);
        this.listActivity = listActivity;
    }

    @Override
    public void onSuccess(int rcode, Header[] headers, JSONObject resp) {
        // check if first time use maintain exchange function
        if (listActivity.isIntegralService() && SettingsPrefs.isFirstTimeInMaintainEx()) {
            listActivity.showTransparentDialog();
        }
        if (resp.has("items")) {
            try {
                String itemsJson = resp.getJSONArray("items").toString();
                // The TypeToken subclass carries the generic List<ServiceListItem> type, which a
                // plain class literal cannot express because of erasure.
                Type listType = new ServiceListTypeToken(this).getType();
                List<ServiceListItem> services = new Gson().fromJson(itemsJson, listType);
                if (services != null) {
                    if (listActivity.isIntegralService()) {
                        listActivity.onServiceListLoaded(services);
                    }
                    // Runs in any mode, using the activity's current subService and
                    // subChildService to choose the popup entry.
                    listActivity.popupView.selectItem(services, listActivity.subService,
                            listActivity.subChildService);
                }
            } catch (JSONException e) {
                // A value under "items" that is not an array is only logged, and the popup is left
                // unchanged.
                LogUtil.error(BussinessListActivity.simpleName, e);
            }
        }
    }

    @Override
    public void onFailure(int rcode, Header[] headers, byte[] content, Throwable error) {
        super.onFailure(rcode, headers, content, error);
        if (listActivity.isIntegralService()) {
            listActivity.loadPage(0);
        }
    }
}
