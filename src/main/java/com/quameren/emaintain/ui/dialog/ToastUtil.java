/*
 * Shows centred toasts from any thread: each public entry point checks whether it is on the main
 * thread and either shows the toast at once or posts a runnable through MainThreadHelper.
 * showToast builds a fresh toast every time, while postToast and showViewToast share one static
 * toast. The toastShowsText flag records whether that shared toast last held makeText text or a
 * custom view, so the text path knows when it must rebuild it.
 */
package com.quameren.emaintain.ui.dialog;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.app.core.MainThreadHelper;

/**
 * 提示工具<br>
 */
public class ToastUtil {

    /**提示***/
    private static Toast toast;

    /**toast当前是否显示makeText的文字视图***/
    private static boolean toastShowsText;

    /**显示提示信息(需要指定显示时间)***/
    public static void showToast(String message, int duration) {
        // Toasts are built on the main thread. From another thread the work is posted and runs
        // later, after this method has returned.
        if (MainThreadHelper.isMainThread(Thread.currentThread().getId())) {
            showToastNow(message, duration);
        } else {
            MainThreadHelper.post(new ShowToastRunnable(message, duration));
        }
    }
    static void showToastNow(String message, int duration) {
        // This local toast hides the static field, so these toasts are independent and never touch
        // the shared toast or its flag.
        Toast toast = Toast.makeText(EmaintainApp.getInstance(), message, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**显示提示(Toast.LENGTH_SHORT)***/
    public synchronized static Toast showToastDefault(String msgContent) {
        return postToast(msgContent,Toast.LENGTH_SHORT);
    }

    public static void showDebugToast(String msgContent) {
        if (isDebuggable(EmaintainApp.appContext)) {
            showToastDefault(msgContent);
        }
    }

    /**是否正在调试***/
    public static boolean isDebuggable(Context context) {
        boolean result = false;
        try {
            // FLAG_DEBUGGABLE is one bit in the flags mask. Any exception, such as one from a null
            // context, yields false.
            if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                result = true;
            }
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    /** 避免重复提示 **/
    public synchronized static Toast postToast(String msgContent,int duration) {
        if (MainThreadHelper.isMainThread(Thread.currentThread().getId())) {
            updateToastText(msgContent,duration);
        } else {
            MainThreadHelper.post(new ShowToastTextRunnable(msgContent,duration));
        }
        // Returns the shared toast as it stands now. When the update was posted it has not run
        // yet, so the return value may be the older toast, or null.
        return toast;
    }
    /**显示提示(可指定显示时间)***/
    static void updateToastText(String msgContent,int duration) {
        // The toast is created once and then reused while it shows text. Later calls change only
        // the text, so the duration given on the first call stays.
        if (toast == null || !toastShowsText) {
            toast = Toast.makeText(EmaintainApp.getInstance(), msgContent, duration);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toastShowsText = true;
        }
        toast.setText(msgContent);
        toast.show();
    }

    /***显示提示(自定义View，Toast.LENGTH_SHORT)***/
    public synchronized static Toast showViewToastDefault(View view) {
        return showViewToast(view,Toast.LENGTH_SHORT);
    }

    /***显示提示(自定义View)***/
    public synchronized static Toast showViewToast(View view,int duration) {
        if (MainThreadHelper.isMainThread(Thread.currentThread().getId())) {
            showViewNow(view, duration);
        } else {
            MainThreadHelper.post(new ShowToastViewRunnable(view,duration));
        }
        return toast;
    }
    static void showViewNow(View view,int duration) {
        // A toast built by makeText is reused here too; setView replaces its content view.
        if (toast == null) {
            toast = new Toast(view.getContext());
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.setView(view);
        // Clearing the flag makes the next updateToastText build a new text toast instead of
        // calling setText on a custom-view toast.
        toastShowsText = false;
        toast.show();
    }
}
