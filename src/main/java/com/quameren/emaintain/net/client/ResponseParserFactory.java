/*
 * Static factories returning an AsyncRequestClient as an AsyncRequestApi; the no-argument form
 * fixes the type to JSON.
 */
package com.quameren.emaintain.net.client;

public class ResponseParserFactory {

    public static AsyncRequestApi createJsonParser() {
        return new AsyncRequestClient(ResponseType.JSON);
    }

    public static AsyncRequestApi createParser(ResponseType type) {
        return new AsyncRequestClient(type);
    }

}
