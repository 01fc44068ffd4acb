package com.baidu.android.pay;

/**
 * Stand-in for the Baidu wallet pay SDK (not served by any registry): receives the pay result.
 */
public interface PayCallBack {
    void onPayResult(int statusCode, String result);

    boolean isHideLoadingDialog();
}
