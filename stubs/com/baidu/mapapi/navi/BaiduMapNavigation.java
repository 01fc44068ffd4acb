package com.baidu.mapapi.navi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the Baidu map SDK's navigation (not served by any registry): hands a route to the Baidu
 * map app when the device has it, or to a browser.
 */
public class BaiduMapNavigation {

    static final String MAP_APP = "com.baidu.BaiduMap";

    private BaiduMapNavigation() {
    }

    private static String point(com.baidu.mapapi.model.LatLng p, String name) {
        return "latlng:" + p.latitude + "," + p.longitude + "|name:" + (name == null ? "" : name);
    }

    private static void check(NaviParaOption option) throws BaiduMapAppNotSupportNaviException {
        if (option.startPoint == null || option.endPoint == null) {
            throw new BaiduMapAppNotSupportNaviException("start or end point missing");
        }
    }

    /** Starts the Baidu map app with the route; false when the device has no such app. */
    public static boolean openBaiduMapNavi(NaviParaOption option, Context context)
            throws BaiduMapAppNotSupportNaviException {
        check(option);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(MAP_APP);
        if (intent == null) {
            return false;
        }
        intent.setData(Uri.parse("baidumap://map/direction?origin=" + Uri.encode(point(option.startPoint, option.startName))
                + "&destination=" + Uri.encode(point(option.endPoint, option.endName)) + "&mode=driving"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /** Opens the route in a browser. */
    public static void openWebBaiduMapNavi(NaviParaOption option, Context context)
            throws BaiduMapAppNotSupportNaviException {
        check(option);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://api.map.baidu.com/direction?origin="
                + Uri.encode(point(option.startPoint, option.startName)) + "&destination="
                + Uri.encode(point(option.endPoint, option.endName)) + "&mode=driving&output=html"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
