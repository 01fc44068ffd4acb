package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK (not served by any registry). The SDK's key check is a licence
 * check: this stand-in never passes it, so the map shows no tiles, only the map view's plain
 * placeholder with its markers and overlays.
 */
public class SDKInitializer {

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
        // The key is never checked as valid here; the map classes need nothing else from this call.
    }
}
