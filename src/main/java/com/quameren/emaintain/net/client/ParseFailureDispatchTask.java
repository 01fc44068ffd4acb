/*
 * Reports a JSONException thrown while parsing a ResponseParseTask body. It calls the handler's
 * onFailure and then its callback's, passing the parent's status code and headers, the parse error
 * and a null JSONObject.
 */
package com.quameren.emaintain.net.client;

import org.json.JSONException;
import org.json.JSONObject;

class ParseFailureDispatchTask implements Runnable {

    final ResponseParseTask parent;
    final JSONException error;

    ParseFailureDispatchTask(ResponseParseTask parent, JSONException error) {
        this.parent = parent;
        this.error = error;
    }

    @Override
    public void run() {
        JSONObject fake = null;
        this.parent.parser.onFailure(this.parent.statusCode, this.parent.headers, this.error, fake);
        this.parent.parser.callback.onFailure(this.parent.statusCode, this.parent.headers, this.error, fake);
    }
}
