/*
 * Hands the value parsed by ResponseParseTask to the handler's onFailure overloads, then to the
 * same overload on the handler's callback. The parent's stored error travels with the parsed body.
 * The body's runtime type picks the overload: JSONObject, JSONArray, null sent as a JSONObject, or
 * String, whose overload takes the text before the error.
 */
package com.quameren.emaintain.net.client;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ParsedResultDispatchTask implements Runnable {

    final ResponseParseTask parent;
    final Object result;

    ParsedResultDispatchTask(ResponseParseTask parent, Object result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public void run() {
        if (this.result instanceof JSONObject) {
            this.parent.parser.onFailure(this.parent.statusCode, this.parent.headers, this.parent.error,
                    (JSONObject) this.result);
            this.parent.parser.callback.onFailure(this.parent.statusCode, this.parent.headers,
                    this.parent.error, (JSONObject) this.result);
        }
        else if (this.result instanceof JSONArray) {
            this.parent.parser.onFailure(this.parent.statusCode, this.parent.headers, this.parent.error,
                    (JSONArray) this.result);
            this.parent.parser.callback.onFailure(this.parent.statusCode, this.parent.headers,
                    this.parent.error, (JSONArray) this.result);
        }
        else if (this.result == null) {
            this.parent.parser.onFailure(this.parent.statusCode, this.parent.headers, this.parent.error,
                    (JSONObject) null);
            this.parent.parser.callback.onFailure(this.parent.statusCode, this.parent.headers,
                    this.parent.error, (JSONObject) null);
        }
        else if (this.result instanceof String) {
            this.parent.parser.onFailure(this.parent.statusCode, this.parent.headers, (String) this.result,
                    this.parent.error);
            this.parent.parser.callback.onFailure(this.parent.statusCode, this.parent.headers, (String) this.result,
                    this.parent.error);
        }
        else {
            JSONObject fake = null;
            // The parent's error is replaced here. For example, an Integer result reports
            // "Unexpected response type java.lang.Integer" with a null object.
            JSONException err = new JSONException("Unexpected response type " + result.getClass().getName());
            this.parent.parser.onFailure(this.parent.statusCode, this.parent.headers, err, fake);
            this.parent.parser.callback.onFailure(this.parent.statusCode, this.parent.headers, err, fake);
        }
    }
}
