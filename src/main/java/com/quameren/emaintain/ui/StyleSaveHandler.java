/*
 * Completes a car style save: after the server accepts the update, it stores the chosen style id
 * and name in the user session and requests a fresh car detail.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.api.handler.CarDetailHandler2;
import com.quameren.emaintain.app.core.AppInitializer;
import com.quameren.emaintain.data.UserSessionManager;

import cz.msebera.android.httpclient.Header;

class StyleSaveHandler extends BaseHttpHandler {
    final StyleItemClickListener owner;

    StyleSaveHandler(final StyleItemClickListener styleItemClickListener, final Activity activity) {
        super(activity);
        this.owner = styleItemClickListener;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        // The values are read from the activity when the response arrives, through the listener's
        // owner, so a later pick changes what gets saved.
        UserSessionManager.saveCarStyle(owner.owner.styleId, owner.owner.styleName);
        AppInitializer.requestCarDetail(new CarDetailHandler2());
    }
}
