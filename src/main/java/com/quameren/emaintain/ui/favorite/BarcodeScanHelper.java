/*
 * Interprets a barcode scanner result: shop links trigger a shop lookup whose reply
 * BarcodeScanCallback handles, other http links open in WebViewActivity, and anything else
 * produces a toast. The confirm dialog that BarcodeScanCallback shows is also built here, with
 * BusinessJumpCallback acting on the answer.
 */
package com.quameren.emaintain.ui.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.WebViewActivity;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.utils.LogUtil;

public class BarcodeScanHelper {

    public static void handleScanResult(Activity activity, Intent data) {
        if (data == null || data.getExtras() == null) {
            ToastUtil.showToastDefault("扫描结果为空！");
            return;
        }
        Bundle bundle = data.getExtras();
        String scanResult = bundle.getString("result");
        LogUtil.printToStdout("BarcodeScanUtils", "scanResult ---===>" + scanResult);
        if (TextUtils.isEmpty(scanResult)) {
            ToastUtil.showToastDefault("扫描结果为空！");
        } else if (isShopUrl(scanResult)) {
            // The id is everything after the first "=", e.g. "...?shopid=42" gives "42".
            String shopId = scanResult.substring(scanResult.indexOf("=") + 1);
            ApiClient.SINGLETON.getShopInfo(shopId, new BarcodeScanCallback(activity, "正在获取商家信息...", activity));
        } else if (scanResult.startsWith("http")) {
            WebViewActivity.start(activity, scanResult);
        } else {
            ToastUtil.showToastDefault("扫描结果无法识别！");
        }
    }
    
    public static boolean isShopUrl(String url) {
        // Both a fixed host marker and the "shopid=" parameter must appear.
        return (url.contains("yangchebao") && url.contains("shopid="));
    }
    
    public static boolean isScanBarcode(Bundle bundle){
        // An absent key yields false.
        return bundle.getBoolean("isScanBarcode");
    }

    static void showEnterShopDialog(final Activity activity, final String shopId) {
        DialogUtils.showDialog(activity).setTitleVisible(false)
            .setMessage("是否进入此商家主页")
            .setCancelButton("取消")
            .setOkButton("确定")
            .setCallback(new BusinessJumpCallback(shopId, activity));
    }
    
}
