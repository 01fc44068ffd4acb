package com.quameren.daq.flosdk.interfaces;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.quameren.daq.flosdk.callbacks.CstResultListener;
import com.quameren.daq.flosdk.callbacks.INotificationIcon;
import com.quameren.daq.flosdk.exception.CstException;
import com.drarorio.sdk.callbacks.FloResultListener;
import com.drarorio.sdk.enums.FloErrorCode;
import com.drarorio.sdk.exceptions.FloException;
import com.drarorio.sdk.exceptions.FloInvalidParameterException;
import com.drarorio.sdk.exceptions.FloInvalidStateException;
import com.drarorio.sdk.exceptions.FloUnknownException;
import com.drarorio.sdk.interfaces.FloTelematics;
import com.drarorio.sdk.wrappers.INotification;

public class CstTelematics {
    private static final String LOG_TAG = "CstTelematics";

    public static void startSDK(Context context, final INotificationIcon icon,
        final CstResultListener listener) {
        if (isServiceReady()) {
            listener.onSuccess(new Object());
            return;
        }
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = context.getPackageManager().getApplicationInfo(
                context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        try {
            FloTelematics.startup(applicationInfo.metaData.get(
                "com.quameren.daq.flosdk.apikey").toString(), context,
                new INotification() {

                    @Override
                    public int getIconResource() {
                        return icon.getIconResource();
                    }

                    @Override
                    public int getLargeIconResource() {
                        return icon.getLargeIconResource();
                    }
                }, new FloResultListener() {

                    @Override
                    public void onSuccess() {
                        listener.onSuccess(new Object());

                    }

                    @Override
                    public void onFailure(FloException error) {

                        listener.onFailure(new CstException(error.getError()
                            .name()));

                    }
                });
        } catch (FloInvalidStateException e) {
            e.printStackTrace();
            listener.onFailure(new CstException(e.getMessage()));
        } catch (FloUnknownException e) {
            e.printStackTrace();
            listener.onFailure(new CstException(e.getMessage()));

        } catch (FloInvalidParameterException e) {
            e.printStackTrace();
            listener.onFailure(new CstException(e.getMessage()));

        }
    }

    public static void stopSDK(Context context) {
    }

    public static boolean checkServiceAndIsLogin() {
        try {
            FloTelematics.checkService();
        } catch (FloInvalidStateException e) {
            if (FloErrorCode.SERVICE_NOT_READY.equals(e.getError())
                || FloErrorCode.NOT_LOGGED_IN.equals(e.getError())) {
                return false;
            }
        }
        return true;
    }

    public static boolean isServiceReady() {
        return FloTelematics.isServiceReady();
    }

    public static String getVersionName() {
        return FloTelematics.getVersion();
    }

}
