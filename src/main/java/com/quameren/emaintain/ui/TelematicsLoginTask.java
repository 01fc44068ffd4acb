/*
 * Stores the incoming sdkUserId in preferences, then enables or stops one of two telematics SDKs,
 * UBI or Melvovik, for a WebViewActivity.WebAppInterface owner. Enabling one SDK first stops the
 * other. If the chosen SDK's service is not ready, it is started, and its start listener calls
 * back into loginUbi or loginMelvovik on success. If the service is already ready, the login runs
 * at once. Both login methods read the same fields and apply the same checks.
 */
package com.quameren.emaintain.ui;

import android.text.TextUtils;
import android.util.Log;

import com.quameren.daq.sdk.interfaces.CstTelematics;
import com.quameren.daq.sdk.interfaces.CstUserApi;
import com.quameren.emaintain.utils.PreferenceHelper;

/**
 * Switches the telematics SDKs for the web page. When one of UBI or Melvovik is enabled, the other is
 * stopped first, and the chosen one is started or logged in.
 */
class TelematicsLoginTask implements Runnable {

    /**
     * Its activity supplies the application context that every SDK start, stop and login call
     * receives.
     */
    final WebViewActivity.WebAppInterface owner;
    /**
     * A non-empty value is saved to preferences in run, and both login methods require it.
     */
    final String sdkUserId;
    final String sdkType;
    final String sdkEnabled;
    /**
     * username and password go unchanged to the SDK login; if either is empty, login returns
     * without calling the SDK.
     */
    final String username;
    final String password;

    TelematicsLoginTask(WebViewActivity.WebAppInterface owner, String sdkUserId, String sdkType,
                        String sdkEnabled, String username, String password) {
        this.owner = owner;
        this.sdkUserId = sdkUserId;
        this.sdkType = sdkType;
        this.sdkEnabled = sdkEnabled;
        this.username = username;
        this.password = password;
    }

    @Override
    public void run() {
        // Null when nothing was stored yet, which never equals a non-empty sdkUserId, so the first
        // non-empty id is always saved.
        String spUserId = PreferenceHelper.getInstance().getString("sdkUserId", null);
        Log.e("tp", "---------------------SharedPrefWrapper-------spUserId==" + spUserId);
        // An empty or null incoming id never overwrites the stored one, and the write happens only
        // when the value changed.
        if (!TextUtils.isEmpty(sdkUserId)) {
            if (!sdkUserId.equals(spUserId)) {
                PreferenceHelper.getInstance().putString("sdkUserId", sdkUserId);
                Log.e("tp", "-------sp 保存成功");
            }
        }
        // Only "UBI" and "Melvovik" are acted on, and an unknown sdkType changes nothing. sdkEnabled
        // "1" enables the named SDK; any other value stops it.
        if ("UBI".equals(sdkType)) {
            if ("1".equals(sdkEnabled)) {
                // Melvovik is stopped before UBI is started or logged in, so the two SDKs do not
                // run together.
                stopMelvovikSdk();
                //SDK 不在运行中,启动SDK
                if (!CstTelematics.isServiceReady()) {
                    // Starting completes later: the login then happens in
                    // UbiStartResultListener.onSuccess, not in this method.
                    CstTelematics.startSDK(owner.activity.getApplicationContext(), new UbiNotificationIconProvider(this), new UbiStartResultListener(this));
                } else {
                    // The service is already running, so log in directly; loginUbi itself does
                    // nothing when already logged in.
                    loginUbi();
                }
            } else {
                // Any sdkEnabled value other than "1", including null, stops UBI; stopping a
                // service that is not ready does nothing.
                stopUbiSdk();
            }
        } else if ("Melvovik".equals(sdkType)) {
            if ("1".equals(sdkEnabled)) {
                // Mirror of the UBI branch: UBI is stopped first, then Melvovik is started, or
                // logged in if its service is ready.
                stopUbiSdk();
                //SDK 不在运行中,启动SDK
                if (!com.quameren.daq.flosdk.interfaces.CstTelematics.isServiceReady()) {
                    com.quameren.daq.flosdk.interfaces.CstTelematics.startSDK(owner.activity.getApplicationContext(), new MelvovikNotificationIconProvider(this), new MelvovikStartResultListener(this));
                } else {
                    loginMelvovik();
                }
            } else {
                stopMelvovikSdk();
            }
        }
    }

    /**
     * Stops only when the service reports ready, so it is harmless to call for an SDK that is not
     * running.
     */
    private void stopUbiSdk() {
        if (CstTelematics.isServiceReady()) {
            CstTelematics.stopSDK(owner.activity.getApplicationContext());
            Log.e("tp", "H5_ubi_SDK关闭成功");
        }
    }

    private void stopMelvovikSdk() {
        if (com.quameren.daq.flosdk.interfaces.CstTelematics.isServiceReady()) {
            com.quameren.daq.flosdk.interfaces.CstTelematics.stopSDK(owner.activity.getApplicationContext());
            Log.e("tp", "H5_MelvovikSDK关闭成功");
        }
    }

    /**
     * Calls the SDK login only when not already logged in and username, password and sdkUserId are
     * all non-empty. Each missing value is logged and ends the method. Called from run and from
     * UbiStartResultListener after a successful start.
     */
    final void loginUbi() {
        if (!CstUserApi.isLogin()) {
            if (TextUtils.isEmpty(username)) {
                Log.e("tp", "----------------------------username==null");
                return;
            }
            if (TextUtils.isEmpty(password)) {
                Log.e("tp", "----------------------------password==null");
                return;
            }
            if (TextUtils.isEmpty(sdkUserId)) {
                Log.e("tp", "----------------------------sdkUserId==null");
                return;
            }
            // UbiLoginResultListener acts on neither outcome, so a failed login shows nothing to
            // the user.
            CstUserApi.login(owner.activity.getApplicationContext(), username, password, sdkUserId, new UbiLoginResultListener(this));
        }
    }

    /**
     * Same rules as loginUbi, applied to the Melvovik SDK's own user API.
     */
    final void loginMelvovik() {
        //如果没有登陆SDK  需要先登陆SDK
        if (!com.quameren.daq.flosdk.interfaces.CstUserApi.isLogin()) {
            if (TextUtils.isEmpty(username)) {
                Log.e("tp", "----------------------------username==null");
                return;
            }
            if (TextUtils.isEmpty(password)) {
                Log.e("tp", "----------------------------password==null");
                return;
            }
            if (TextUtils.isEmpty(sdkUserId)) {
                Log.e("tp", "----------------------------sdkUserId==null");
                return;
            }
            com.quameren.daq.flosdk.interfaces.CstUserApi.login(owner.activity.getApplicationContext(), username, password, sdkUserId, new MelvovikLoginResultListener(this));
        }
    }

}
