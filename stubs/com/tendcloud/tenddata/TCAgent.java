package com.tendcloud.tenddata;

import android.content.Context;

/**
 * Stand-in for the TalkingData analytics SDK (not served by any registry): keeps the context it is started with; nothing is sent.
 */
public class TCAgent {

    private static Context context;

    private TCAgent() {
    }

    public static void init(Context ctx) {
        // Only the context is kept, while TalkingData's init also starts its analytics.
        context = ctx.getApplicationContext();
    }
}
