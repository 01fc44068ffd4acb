/*
 * Parses a response body through the handler and posts the outcome back with the handler's
 * postRunnable. Success posts a ParsedResultDispatchTask and a JSONException posts a
 * ParseFailureDispatchTask. Both tasks read the status, headers and error kept here.
 */
package com.quameren.emaintain.net.client;

import cz.msebera.android.httpclient.Header;
import org.json.JSONException;

class ResponseParseTask implements Runnable {
    final byte[] body;
    final int statusCode;
    final Header[] headers;
    final Throwable error;
    final JsonResponseHandler parser;

    ResponseParseTask(JsonResponseHandler parser,
                      byte[] body,
                      int statusCode,
                      Header[] headers,
                      Throwable error) {
        this.parser = parser;
        this.body = body;
        this.statusCode = statusCode;
        this.headers = headers;
        this.error = error;
    }

    @Override
    public void run() {
        try {
            // Only JSONException is caught; any other exception leaves run without posting either
            // task.
            Object parsed = this.parser.parseResponse(body);
            this.parser.postRunnable(new ParsedResultDispatchTask(this, parsed));
        }
        catch (JSONException je) {
            // report the parse error through the handler
            this.parser.postRunnable(new ParseFailureDispatchTask(this, je));
        }
    }
}
