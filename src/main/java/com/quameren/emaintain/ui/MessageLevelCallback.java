/*
 * Reads messageLevel from the server and checks the push checkbox when the level is 1.
 */
package com.quameren.emaintain.ui;

import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

import com.quameren.emaintain.api.handler.BaseHttpHandler;

class MessageLevelCallback extends BaseHttpHandler {

    final SettingActivity.SettingView owner;

    MessageLevelCallback(SettingActivity.SettingView owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        // If the messageLevel key is missing, the default of 1 stays and the box ends up checked.
        int level = 1;
        try {
            level = (Integer) response.get("messageLevel");
        } catch (JSONException e) {
            // ignored
        }

        // The tag is set only when setChecked will really change the state and fire
        // MessagePushCheckListener, which clears the tag and skips its dialog. A tag set without a
        // change would stay behind and swallow the user's next toggle.
        if(owner.msgPushCheckBox.isChecked() != (level == 1)) {
            owner.msgPushCheckBox.setTag(true);
        }
        owner.msgPushCheckBox.setChecked(level == 1);
    }
}
