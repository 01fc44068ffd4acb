package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK (not served by any registry): a pay service is not rebuilt. pay opens
 * no cashier and answers unpaid ("resultStatus={6001};memo={};result={}", cancelled); only a test's
 * own call to setResultStatus may make it answer otherwise.
 */
public class PayTask {

    private static volatile String resultStatus = "6001";
    private static volatile String lastOrderInfo;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: the result status that the next payments answer. */
    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    /** The order text of the last pay call. */
    public static String getLastOrderInfo() {
        return lastOrderInfo;
    }

    public String pay(String orderInfo, boolean showLoading) {
        lastOrderInfo = orderInfo;
        return "resultStatus={" + resultStatus + "};memo={};result={}";
    }
}
