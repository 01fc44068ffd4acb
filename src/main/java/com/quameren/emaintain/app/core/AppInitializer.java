/*
 * Runs the app's start-up work and keeps cached screen metrics along with unit-conversion helpers.
 * In order, init creates the cache directories, fetches the encryption flag, requests the user
 * info id and the main car's detail, and resends cached phone orders and rescue-call logs. It then
 * loads cities, resumes photo uploads and starts push. The network steps pass a handler to
 * ApiClient.SINGLETON, and these background requests turn the handler's dialog off. The screen
 * width and height are static fields: initScreenMetrics overwrites them, and the getters fill them
 * only while they are still zero or less.
 */
package com.quameren.emaintain.app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.api.handler.CarDetailHandler2;
import com.quameren.emaintain.api.handler.UserInfoIdHandler;
import com.quameren.emaintain.data.CityHelper;
import com.quameren.emaintain.data.PushNotifier;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CallRescueLogInfo;
import com.quameren.emaintain.data.model.PhoneOrder;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.favorite.OrderLogCache;
import com.quameren.emaintain.ui.upload.UploadPhotoManager;
import com.quameren.emaintain.utils.DeviceUtils;
import com.quameren.emaintain.utils.FileUtils;
import com.quameren.emaintain.utils.LogUtil;
import com.quameren.emaintain.utils.PreferenceHelper;
import com.igexin.sdk.PushManager;

import java.util.Set;

/**
 * App初始化
 */
public class AppInitializer
{
    /** Logger Tag */
    public static final String TAG = AppInitializer.class.getSimpleName();
    
    /** 屏幕宽度 */
    private static int screenWidth;

    /** 屏幕高度 */
    private static int screenHeight;

    /**
     * App初始化操作<br>
     * 
     * @param context
     *            <br>
     */
    public static void init(Context context)
    {   
        //准备Cache目录
        clearCacheDirs();
        
        //初始化加密标记
        initEncryptFlag();
        
        //请求服务器获取userInfoId
        requestUserInfoId(context, null);

        //请求主车详细信息
        requestCarDetail(null);

        //同步本地缓存的订单记录
        syncPendingRecords(context);
        
        //加载城市列表
        CityHelper.loadCities(context, false);

        // 如果有未上传完的图片则自动再上传
        UploadPhotoManager.getInstance().resumeUploads();
        
        //初始化推送
        PushManager.getInstance().initialize(context.getApplicationContext());
    }

    /**
     * 是否为第一次启动app<br>
     * 
     * @return <br>
     */
    public static boolean isFirstStart()
    {
        // Defaults to true, so a missing preference counts as a first start.
        return PreferenceHelper.getInstance().getBoolean(AppConstants.KEY_FIRST_START, true);
    }
    
    /**
     * 初始化屏幕尺寸信息<br>
     * 
     * @param context
     *            <br>
     */
    public static void initScreenMetrics(Context context)
    {
        // Always overwrites both cached sizes, while the getters fill them only when they are not
        // yet positive.
        DisplayMetrics metrics = DeviceUtils.getDisplayMetrics2(context);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        LogUtil.error(TAG, "screenWidth * scrrenHeight * densityDpi: " 
                + screenWidth + " * " + screenHeight + " * " + metrics.densityDpi);
    }

    /**
     * 准备Cache目录<br>
     * <br>
     */
    public static void clearCacheDirs()
    {
        // Only creates directories, with the app directory first and then the order-cache
        // directory inside it. Nothing is removed here.
        FileUtils.createDir(AppConstants.APP_DIR);
        FileUtils.createDir(AppConstants.ORDER_CACHE_DIR);
    }
    
    /**
     * 刷新主车详情
     * 
     * @param handler
     *            <br>
     * @see CarDetailHandler2
     */
    public static void requestCarDetail(CarDetailHandler2 handler)
    {
        // Does nothing when no user is logged in, so a handler passed in is never called in that
        // case.
        if (UserSessionManager.isLoggedIn())
        {
            if (handler == null)
            {
                handler = new CarDetailHandler2();
            }
            // The dialog is turned off for every handler, including one the caller supplies.
            handler.setShouldShowDialog(false);
            ApiClient.SINGLETON.getCarDetail(
                    UserSessionManager.getCustomerId(), 
                    handler
            );
        }
    }
    
    /**
     * 初始化加密标记<br>
     * <br>
     */
    private static void initEncryptFlag()
    {
        // The request is sent with the dialog turned off, and EncryptFlagHandler stores the
        // returned flag on UpdateManager.
        ApiClient.SINGLETON.fetchEncryptFlag(new EncryptFlagHandler().setShouldShowDialog(false));
    }
    
    /**
     * 请求User信息，已经获取过的话不再请求<br>
     * 
     * @param handler
     *            <br>
     * @see UserInfoIdHandler
     */
    public static void requestUserInfoId(Context context, UserInfoIdHandler handler)
    {
        // The request is made only while no user info id is stored. Once an id exists, the request
        // is skipped and push is initialised directly.
        if (TextUtils.isEmpty(UserSessionManager.getUserInfoId()))
        {
            if (handler == null)
            {
                handler = new UserInfoHandler(context);
                // Only the default handler has its dialog turned off here; a handler from the
                // caller keeps its own setting.
                handler.setShouldShowDialog(false);
            }
            ApiClient.SINGLETON.fetchUserInfo(handler);
        }
        else
        {
            PushNotifier.init(context);
        }
    }
    
    public static void onAppReady(Context context)
    {
    }
    
    /**
     * Description: 上传本地缓存的电话订单和救援呼叫记录
     * @param context
     */
    private static void syncPendingRecords(Context context)
    {
        Set<PhoneOrder> phoneOrders = OrderLogCache.loadPhoneOrders();
        // A null or empty set means nothing is pending, so no request is made.
        if(phoneOrders != null && phoneOrders.size() > 0)
        {
            // On success this handler deletes the phone-order cache file, so orders already sent
            // are not sent again on the next start. A failed upload leaves the file for a later
            // retry.
            BaseHttpHandler handler = new PendingOrderHandler();
            handler.setShouldShowDialog(false);
            OrderLogCache.uploadPhoneOrders(phoneOrders, handler);
        }
        
        Set<CallRescueLogInfo> callRescues = OrderLogCache.loadCallRescueLogs();
        if(callRescues != null && callRescues.size() > 0)
        {
            // The same pattern applies to rescue calls: the rescue-call cache file is removed only
            // after a successful upload.
            BaseHttpHandler handler = new PendingCallRescueHandler();
            handler.setShouldShowDialog(false);
            OrderLogCache.uploadCallRescueLogs(callRescues, handler);
        }
    }

    /** 
     * @param context
     * @return width of screen<br>
     */
    public static int getScreenWidth(Context context)
    {
        // A value of zero or less means "not yet known". DeviceUtils is then asked, and its answer
        // is cached for later calls.
        if (screenWidth <= 0)
        {
            screenWidth = DeviceUtils.getScreenWidth(context);
        }
        return screenWidth;
    }

    /**
     * 是否为小屏幕（系统的屏幕尺寸分类为 small）
     */
    public static boolean isSmallScreen()
    {
        // Masking screenLayout keeps only the size-class bits. Only SMALL returns true, not NORMAL
        // or anything larger, and the app instance is used instead of a passed context.
        int size = EmaintainApp.getInstance().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size == Configuration.SCREENLAYOUT_SIZE_SMALL;
    }

    /** 
     * @param context
     * @return height of screen<br>
     */
    public static int getScreenHeight(Context context)
    {
        if (screenHeight <= 0)
        {
            screenHeight = DeviceUtils.getScreenHeight(context);
        }
        return screenHeight;
    }

    /** 
     * @param context
     * @param dpValue
     * @return px<br>
     */
    public static int dpToPx(Context context, float dpValue)
    {
        // Adding 0.5 before the int cast rounds positive results to the nearest integer. At
        // density 1.5, 10 dp gives 15.0 + 0.5 = 15.5, which becomes 15; 11 dp gives 16.5 + 0.5 =
        // 17.0, which becomes 17.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /** 
     * @param context
     * @param pxValue
     * @return dp
     */
    public static int pxToDp(Context context, float pxValue)
    {
        // The same rounding runs in reverse: 25 px at density 2 is 12.5, plus 0.5 is 13.0, so the
        // result is 13. Negative inputs truncate toward zero instead.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
