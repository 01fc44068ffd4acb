/*
 * Passes a JSONException for a JsonParseTask to its owner's onFailure, along with the request's
 * status code, headers and raw body bytes.
 */
package com.quameren.emaintain.net.client;

import org.json.JSONException;

class FailureDispatchTask implements Runnable {
    final JSONException error;
    final JsonParseTask request;

    FailureDispatchTask(JsonParseTask request, JSONException error) {
        this.request = request;
        this.error = error;
    }

    @Override
    public void run() {
        request.owner.onFailure(request.statusCode, request.headers, request.bodyBytes, error);
    }
}
