/*
 * Background thread that shows CrashHandler's exit toast while the crashing thread sleeps.
 */
package com.quameren.emaintain.app.core;

import android.os.Looper;
import android.widget.Toast;

/**
 * ToastThread
 */
class ToastThread extends Thread
{
    final CrashHandler crashHandler;
    
    ToastThread(CrashHandler crashhandler)
    {
        super();
        crashHandler = crashhandler;
    }

    @Override
    public void run()
    {
        // Toast needs a Looper on the calling thread. loop() then keeps this thread processing
        // messages so the toast can display.
        Looper.prepare();
        Toast.makeText(crashHandler.context, "程序发生错误，"
                + " 正在退出，给你造成的不便，我们深感抱歉！",
                Toast.LENGTH_LONG).show();
        Looper.loop();
    }
}
