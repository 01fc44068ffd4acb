package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the WeChat SDK (not served by any registry): sign-in, share and pay through the WeChat
 * app are not rebuilt. The API sees the WeChat app only where the device has its package
 * (com.tencent.mm); sendReq records the request and never reports it done or paid. handleIntent
 * passes on an answer that the intent itself carries (int extras "errCode" and "type").
 */
public final class WXAPIFactory {

    static final String WECHAT_PACKAGE = "com.tencent.mm";

    /** Requests given to sendReq, oldest first. */
    public static final List<BaseReq> SENT = new ArrayList<BaseReq>();

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(final Context context, final String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                // The app id is ignored and only the WeChat package is checked, unlike the SDK,
                // which registers the id with WeChat.
                return isWXAppInstalled();
            }

            @Override
            public boolean isWXAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean isWXAppSupportAPI() {
                return isWXAppInstalled();
            }

            @Override
            public boolean sendReq(BaseReq req) {
                // The request is only recorded here, while the SDK hands it on to the WeChat app.
                synchronized (SENT) {
                    SENT.add(req);
                }
                return isWXAppInstalled();
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra("errCode") || !intent.hasExtra("type")) {
                    return false;
                }
                BaseResp resp = new BaseResp(intent.getIntExtra("type", 0));
                resp.errCode = intent.getIntExtra("errCode", -1);
                // Every answer goes to onResp and onReq is never called, unlike the SDK, which
                // passes WeChat's own requests to onReq.
                handler.onResp(resp);
                return true;
            }
        };
    }
}
