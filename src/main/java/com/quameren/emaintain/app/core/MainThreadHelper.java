/*
 * Runs Runnables on the app's main thread through one shared Handler bound to the main Looper, and
 * can tell whether a given thread id belongs to the main thread.
 */
package com.quameren.emaintain.app.core;

import android.os.Handler;

import com.quameren.emaintain.EmaintainApp;

public class MainThreadHelper
{
   /**
    * Created when the class first loads, so EmaintainApp.getInstance must already return the app
    * by then.
    */
   private static Handler handler = new Handler(EmaintainApp.getInstance().getMainLooper());
   
    /**     
     * 在主线程执行runnable
     */
    public static void post(Runnable runnable)
    {
        handler.post(runnable);
    }
    
    /**     
     * 延迟millis毫秒后在主线程执行runnable
     */
    public static void postDelayed(Runnable runnable, long millis)
    {
        handler.postDelayed(runnable, millis);
    }

    public static Handler getHandler()
    {
        return handler;
    }
    
    /**     
     * @return 线程ID为tid的线程是否为主线程<br>
     */
    public static boolean isMainThread(long tid)
    {
        // Compares the given id with the id of the thread that owns the main Looper.
        return handler.getLooper().getThread().getId() == tid;
    }
}
