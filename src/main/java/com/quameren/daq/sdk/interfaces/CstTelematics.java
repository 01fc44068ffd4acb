/*
 * Starts and stops the SDK service and reports whether it is ready. startSDK answers at once when
 * the core is ready; otherwise it stores the listener, starts CstService and registers a receiver
 * for a custom broadcast action, and that receiver later calls the stored listener. The static
 * listener, intent and receiver fields are the state shared by startSDK, the receiver and stopSDK.
 * Readiness means a live service instance whose core-ready flag is set, and the login check also
 * requires UserApi's logged-in state.
 */
package com.quameren.daq.sdk.interfaces;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.quameren.daq.sdk.callbacks.CstResultListener;
import com.quameren.daq.sdk.callbacks.INotificationIcon;
import com.quameren.daq.sdk.core.journeylogging.datacollector.a.JourneyUploadManager;
import com.quameren.daq.sdk.net.UserApi;
import com.quameren.daq.sdk.util.Logger2;
import com.quameren.daq.sdk.util.PreferenceUtil;
import com.quameren.daq.sdk.util.VersionInfo;
import com.quameren.daq.sdk.service.CstService;

/**
 * 负责SDK启动与停止，业务请求前初始化工作。
 * 通知SDK已启动完毕结果
 */
public class CstTelematics {
    /**
     * Kept from startSDK until the broadcast arrives; each broadcast received calls it again.
     */
    private static CstResultListener listener;
    private static NetChangReceiver receiver;
    private static IntentFilter intentFilter;
    /**
     * Built in startSDK and reused by stopSDK to stop the same service.
     */
    private static Intent intent;

    /**
     * 启动SDK
     * @param resultListener 启动结果回调
     */
    public static void startSDK(Context context, INotificationIcon icon, CstResultListener resultListener){
        Logger2.info("CstTelematics","startup called");
        if (CstTelematics.isServiceReady()) {
            Logger2.info("CstTelematics","isServiceReady");
            // Fires synchronously on the caller's thread, with a plain Object as the result.
            resultListener.onSuccess(new Object());
        }else{
            Logger2.info("CstTelematics","noServiceReady");
            listener = resultListener;
            intent  = new Intent(context,
                    CstService.class);
            JourneyUploadManager.uploading=false;
            // The icon resource ids are saved in preferences under smallIcon and largeIcon; icon
            // must not be null.
            PreferenceUtil.putInt(context,"smallIcon",icon.getIconResource());
            PreferenceUtil.putInt(context,"largeIcon",icon.getLargeIconResource());
            context.startService(intent);
            intentFilter=new IntentFilter();
            intentFilter.addAction("com.quameren.daq.example.netChangReceiver");
            receiver=new NetChangReceiver();
            // Registered on the application context. Calling startSDK again before the core is
            // ready registers another receiver and replaces the stored listener.
            context.getApplicationContext().registerReceiver(receiver, intentFilter);
        }
    }
    public static class NetChangReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger2.info("CstTelematics","onReceive");
            // Any broadcast with the action counts as success; the intent contents are not read.
            listener.onSuccess(new Object());
        }
    }
    public static void stopSDK(Context context){
        if (CstService.getServiceInstance() != null) {
            CstService.getServiceInstance().getCore().stopCollecting();
            // Collecting stops before the service does; this uses the intent stored by startSDK.
            context.stopService(intent);
        }
    }

    public static boolean checkServiceAndIsLogin(){
        Logger2.debug("LOG_TAG", "Csttelematics.checkService() called");
        if(isServiceReady() && UserApi.getInstance2().isLoggedIn()){
            return true;
        }else{
            return false;
        }
    }
    public static boolean isServiceReady(){
        Logger2.debug("LOG_TAG", "Csttelematics.isServiceReady() called");
        // Both a live instance and the atomic core-ready flag must be present.
        if((CstService.getServiceInstance() != null )&& (CstService.getServiceInstance().getCoreIsReady().get())){
            return true;
        } else{
            return false;
        }
    }
    public static String getVersionName(){
        return VersionInfo.getVersionName();
    }

}
