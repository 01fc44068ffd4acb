/*
 * Handles the encryption-flag response by copying its "isencrypt" value into the static
 * UpdateManager.encryptFlag field, which other code reads later.
 */
package com.quameren.emaintain.app.core;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.utils.LogUtil;
import com.quameren.emaintain.update.UpdateManager;

import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class EncryptFlagHandler extends BaseHttpHandler
{
    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response)
    {
        try
        {
            // If the key is absent, getString throws, the error is logged, and encryptFlag keeps
            // its previous value.
            UpdateManager.encryptFlag = response.getString("isencrypt");
        }
        catch (JSONException e)
        {
            LogUtil.logStackTrace(e);
        }
    }
}
