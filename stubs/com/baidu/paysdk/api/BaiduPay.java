package com.baidu.paysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.android.pay.PayCallBack;

import java.util.Map;

/**
 * Stand-in for the Baidu wallet pay SDK (not served by any registry): a pay service is not rebuilt.
 * doPay opens no cashier and answers unpaid (state code 2, cancelled) on the main thread; only a
 * test's own call to setResult may make it answer otherwise. The result text is
 * "statecode={N};order_no={};notify={}".
 */
public class BaiduPay {

    private static final int STATE_CANCELLED = 2;

    private static final BaiduPay INSTANCE = new BaiduPay();
    private static int resultCode = STATE_CANCELLED;

    private String lastOrderInfo;

    public static BaiduPay getInstance() {
        return INSTANCE;
    }

    /** For tests only: the state code that the next payments answer. */
    public static void setResult(int stateCode) {
        resultCode = stateCode;
    }

    /** The order text of the last doPay call. */
    public String getLastOrderInfo() {
        return lastOrderInfo;
    }

    public void doPay(Context context, String orderInfo, final PayCallBack callback, Map<String, String> params) {
        lastOrderInfo = orderInfo;
        final int code = resultCode;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onPayResult(code, "statecode={" + code + "};order_no={};notify={}");
            }
        });
    }
}
