/*
 * Opens navigation between two points through the map SDK, either as a web page or in the
 * installed map app. Every entry point replaces an empty start or end name with a default label,
 * builds a NaviParaOption and catches the SDK's not-supported exception by logging it. The
 * app-based methods return what the SDK call reports, or false when the exception was caught.
 */
package com.quameren.emaintain.data.location;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.quameren.emaintain.utils.LogUtil;

public class MapNavigator {

	/**
	 * 打开百度地图网页导航
	 * @param context
	 * @param sp	起始点经纬度
	 * @param ep	目的地经纬度
	 * @param startNodeStr	起始点名称
	 * @param endNodeStr	目的地名称
	 * void
	 */
    public final static void openWebNavigation(Context context, LatLng sp, LatLng ep, String startNodeStr, String endNodeStr) {
        // Null or empty names are replaced, so the option always carries a non-empty start and end
        // name.
        if (TextUtils.isEmpty(startNodeStr)) {
            startNodeStr = "起始点";
        }
        if (TextUtils.isEmpty(endNodeStr)) {
            endNodeStr = "目标点";
        }
        // 构建 导航参数
        NaviParaOption para = new NaviParaOption().startPoint(sp).endPoint(ep).startName(startNodeStr).endName(endNodeStr);
        try {
            // The web variant returns nothing, and a caught exception is only logged, so the
            // caller cannot tell whether a page opened.
            BaiduMapNavigation.openWebBaiduMapNavi(para, context);
        } catch (BaiduMapAppNotSupportNaviException e) {
            LogUtil.error("BMNavigHelper", e);
        }
    }

    /**
     * 根据经纬度启动第三方地图导航
     *
     * @param startNodeLat
     *            起点纬度
     * @param startNodeLng
     *            起点经度
     * @param endNodeLat
     *            目标点纬度
     * @param endNodeLng
     *            目标点经度
     */
    public final static boolean navigateByCoordinates(Context context, double startNodeLat, double startNodeLng, double endNodeLat, double endNodeLng) {
        // Delegates with empty names, which the full overload turns into the default labels.
        return navigateByCoordinates(context, startNodeLat, startNodeLng, endNodeLat, endNodeLng, "", "");
    }

    /**
     * 根据经纬度启动第三方地图导航
     *
     * @param startNodeLat
     *            起点纬度
     * @param startNodeLng
     *            起点经度
     * @param endNodeLat
     *            目的点纬度
     * @param endNodeLng
     *            目的点经度
     * @param startNodeStr
     *            起点名称 可不填，默认为“起始点”
     * @param endNodeStr
     *            目标点名称 可不填，默认为“目标点”
     * @return true 表示成功调用了百度地图客户端。 false
     *         表示未能调用百度地图客户端
     */
    public final static boolean navigateByCoordinates(Context context, double startNodeLat, double startNodeLng, double endNodeLat, double endNodeLng,
            String startNodeStr, String endNodeStr) {
        if (TextUtils.isEmpty(startNodeStr)) {
            startNodeStr = "起始点";
        }
        if (TextUtils.isEmpty(endNodeStr)) {
            endNodeStr = "目标点";
        }
        // Arguments come as latitude then longitude, matching the LatLng constructor order.
        LatLng sp = new LatLng(startNodeLat, startNodeLng);
        LatLng ep = new LatLng(endNodeLat, endNodeLng);
        // 构建 导航参数
        NaviParaOption para = new NaviParaOption().startPoint(sp).endPoint(ep).startName(startNodeStr).endName(endNodeStr);

        // Starts false, so a caught exception makes the method report that the map app could not
        // be used.
        boolean hasInstalled = false;
        try {
            hasInstalled = BaiduMapNavigation.openBaiduMapNavi(para, context);
        } catch (BaiduMapAppNotSupportNaviException e) {
            LogUtil.error("BMNavigHelper", e);
        }

        return hasInstalled;
    }


    /**
     * 根据经纬度启动第三方地图导航
     * @param context
     * @param sp	起始点经纬度
     * @param ep	结束点经纬度
     * @return
     * boolean
     */
    public final static boolean navigateByPoints(Context context, LatLng sp, LatLng ep) {
        // Same as navigateByCoordinates but with ready-made points; the empty names become the
        // default labels.
        return navigateByPoints(context, sp, ep, "", "");
    }
    public final static boolean navigateByPoints(Context context, LatLng sp, LatLng ep, String startNodeStr, String endNodeStr) {
        if (TextUtils.isEmpty(startNodeStr)) {
            startNodeStr = "起始点";
        }
        if (TextUtils.isEmpty(endNodeStr)) {
            endNodeStr = "目标点";
        }
        // 构建 导航参数
        NaviParaOption para = new NaviParaOption().startPoint(sp).endPoint(ep).startName(startNodeStr).endName(endNodeStr);

        boolean hasInstalled = false;
        try {
            // The result is true only when the SDK call returns true without throwing.
            hasInstalled = BaiduMapNavigation.openBaiduMapNavi(para, context);
        } catch (BaiduMapAppNotSupportNaviException e) {
            LogUtil.error("BMNavigHelper", e);
        }

        return hasInstalled;
    }

}
