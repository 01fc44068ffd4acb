package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Umeng share SDK (not served by any registry): the screen the WeChat app answers
 * to. No WeChat app answers here, so it closes at once.
 */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity closes without reading its intent, while the SDK's activity first passes
        // the intent to WeChat's handleIntent.
        finish();
    }
}
