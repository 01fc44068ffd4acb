/*
 * Wraps FloUserApi calls in static methods that report through a CstResultListener. login passes
 * the credentials to FloUserApi.login and turns both its thrown exceptions and its asynchronous
 * failure callback into CstException failures. On success it notifies the listener and then starts
 * a journey-list sync, whose outcome is only printed or ignored. logout and isLogin delegate
 * directly to FloUserApi.
 */
package com.quameren.daq.flosdk.interfaces;

import android.content.Context;

import com.quameren.daq.flosdk.callbacks.CstResultListener;
import com.quameren.daq.flosdk.exception.CstException;
import com.drarorio.sdk.callbacks.FloProgressListener;
import com.drarorio.sdk.callbacks.FloResultListener;
import com.drarorio.sdk.exceptions.FloException;
import com.drarorio.sdk.exceptions.FloInvalidParameterException;
import com.drarorio.sdk.exceptions.FloInvalidStateException;
import com.drarorio.sdk.exceptions.FloUnknownException;
import com.drarorio.sdk.interfaces.FloDataSyncApi;
import com.drarorio.sdk.interfaces.FloUserApi;

/**
 * 登陆
 */
public class CstUserApi {
    /**
     * Results mostly reach the listener later, from the FloResultListener callbacks. The two
     * exceptions thrown by FloUserApi.login itself are instead reported at once, on the calling
     * thread.
     */
    public static void login(Context con, String usr, String pds, String sendCode, final CstResultListener listener) {
        try {
            // If FloUserApi.login throws synchronously, the exception is printed and reported to
            // the listener as a failure.
            FloUserApi.login(usr, pds, new FloResultListener() {
                        @Override
                        public void onSuccess() {
                            // The listener hears success before the journey sync starts, so
                            // success means only that login succeeded. The payload is a new bare
                            // Object that carries no data.
                            listener.onSuccess(new Object());

                            // 登陆后立马同步行程
                            try {
                                // Sync completion, progress and failure all go to empty callbacks,
                                // and its thrown exceptions are only printed, so the caller is
                                // never told how the sync went.
                                FloDataSyncApi.updateJourneyList(new FloProgressListener() {

                                    @Override
                                    public void onSuccess() {
                                        // 更新行程成功
                                    }

                                    @Override
                                    public void onProgress(long i) {
                                        // 更新行程的进度
                                    }

                                    @Override
                                    public void onFailure(FloException e) {
                                        // 更新行程失败，错误信息放在e中
                                    }
                                });
                            } catch (FloInvalidStateException e) {
                                e.printStackTrace();
                            } catch (FloUnknownException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(FloException error) {
                            // The CstException text is the name of the error enum from the
                            // FloException, not the exception's message.
                            listener.onFailure(new CstException(error.getError().name()));
                        }
                    }
            );
        } catch (FloInvalidStateException e) {
            e.printStackTrace();
            listener.onFailure(new CstException(e.getMessage()));
        } catch (FloInvalidParameterException e) {
            e.printStackTrace();
            listener.onFailure(new CstException(e.getMessage()));
        }
    }

    public static void register(Context con, String usr, String pds, String sendCode, CstResultListener listener) {

    }


    public static void logout() {
        // An invalid-state exception from logout is printed and swallowed, so the caller gets no
        // sign that logout failed.
        try {
            FloUserApi.logout();
        } catch (FloInvalidStateException e) {
            e.printStackTrace();
        }
    }

    public static boolean isLogin() {
        // Asks FloUserApi on every call; no login state is cached in this class.
        return FloUserApi.isLoggedIn();
    }

    public static void setLogin(boolean login) {

    }

}
