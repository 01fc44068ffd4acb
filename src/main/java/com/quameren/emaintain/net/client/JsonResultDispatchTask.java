/*
 * Delivers a parsed result from a JsonParseTask to its owner and then to the owner's callback. The
 * onSuccess overload is chosen by the result's runtime type. Any other result, null included since
 * instanceof is false for null, is reported as a new empty JSONObject.
 */
package com.quameren.emaintain.net.client;

import org.json.JSONArray;
import org.json.JSONObject;

class JsonResultDispatchTask implements Runnable {
    final Object result;
    final JsonParseTask request;

    JsonResultDispatchTask(JsonParseTask request, Object result) {
        this.request = request;
        this.result = result;
    }

    @Override
    public void run() {
        // In every branch the owner's own onSuccess runs before its callback's, and both receive
        // the same object instance.
        if (this.result instanceof JSONObject) {
            request.owner.onSuccess(request.statusCode, request.headers, (JSONObject) this.result);
            request.owner.callback.onSuccess(request.statusCode, request.headers, (JSONObject) this.result);
        }
        else if (this.result instanceof JSONArray) {
            request.owner.onSuccess(request.statusCode, request.headers, (JSONArray) this.result);
            request.owner.callback.onSuccess(request.statusCode, request.headers, (JSONArray) this.result);
        }
        else {
            // result is neither a JSON object nor a JSON array: report an empty object
            JSONObject fake = new JSONObject();
            request.owner.onSuccess(request.statusCode, request.headers, fake);
            request.owner.callback.onSuccess(request.statusCode, request.headers, fake);
        }
    }
}
