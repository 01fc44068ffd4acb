/*
 * Upload handler for cached rescue-call logs: after a successful upload it deletes the local cache
 * file.
 */
package com.quameren.emaintain.app.core;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.ui.favorite.OrderLogCache;

import cz.msebera.android.httpclient.Header;

final class PendingCallRescueHandler extends BaseHttpHandler
{
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) 
    {
        // The base handling runs first, and then the file is removed. On failure the file stays
        // for the next start.
        super.onSuccess(statusCode, headers, responseBody);
        
        OrderLogCache.deleteCallRescueLogFile();
    }
}
