/*
 * Sets up app-wide services only in the process whose name equals the package name: crash
 * handling, the Baidu map SDK with a receiver for its error broadcasts, connectivity state,
 * location, image loading, a writable database, an ImLoginHelper and analytics. It exposes a
 * static singleton and the application context. It keeps two activity registries: a plain list
 * filled by addActivity, and a concurrent map keyed by simple class name filled by
 * registerActivity. On shutdown, quitApp stops uploads, clears caches and location and saves order
 * logs, then exitApp finishes activities, schedules a widget refresh and ends the process.
 */
package com.quameren.emaintain;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.support.multidex.MultiDex;

import com.baidu.mapapi.SDKInitializer;
import com.quameren.emaintain.app.core.CrashHandler;
import com.quameren.emaintain.data.dao.DatabaseHelper;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.UserDetail;
import com.quameren.emaintain.net.NetworkUtils;
import com.quameren.emaintain.net.api.ApiConfig;
import com.quameren.emaintain.ui.SplashActivity;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.ui.favorite.OrderLogCache;
import com.quameren.emaintain.ui.upload.UploadPhotoManager;
import com.quameren.emaintain.ui.widget.IAppWidgetProvider;
import com.quameren.emaintain.utils.AppImageDownloader;
import com.quameren.emaintain.utils.ConnectivityUtil;
import com.quameren.emaintain.utils.ImLoginHelper;
import com.quameren.emaintain.utils.LogUtil;
import com.quameren.emaintain.utils.NotificationUtil;
import com.quameren.emaintain.utils.PackageUtil;
import com.quameren.emaintain.utils.PreferenceHelper;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.a.g_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EmaintainApp extends Application {

    /**
     * Assigned only in the main process's onCreate, and instance is likewise set only there; both
     * stay null in any other process.
     */
    public static Context appContext;
    public final static String TAG = EmaintainApp.class.getSimpleName();
    private static EmaintainApp instance;
    /**
     * Stays null in processes that skip initialization, so isMainThread returns false on every
     * thread there.
     */
    private Thread mainThread;
    private List<Activity> activities = new ArrayList<Activity>();
    /**
     * Keyed by simple class name, so registering a second instance of the same Activity class
     * replaces the first one in the map.
     */
    public Map<String, Activity> activeActivities = new ConcurrentHashMap<String, Activity>();
    private SDKReceiver sdkReceiver;

    /**
     * Becomes true only when SDKReceiver gets the action "permission check ok" while the network
     * is connected.
     */
    public boolean permissionChecked;
    public boolean networkAvailable;
    private ImLoginHelper appHelper;
    private long timestamp = 0;
    /**
     * The token, the current user and the timestamp (0 until set) live only in memory and are gone
     * after System.exit.
     */
    private String token;
    private UserDetail currentUser;

    public static EmaintainApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // 此处判断进程名称，仅在主进程中初始化
        String processName = PackageUtil.getCurrentProcessName(this);
        // A process whose name differs from the package name, for example one with a suffix after
        // it, skips all setup, including super.onCreate.
        if (isOtherProcess(processName)) {
            return;
        }

        // With ENABLE_LOG false in BuildConfig, both the API environment and log output are set
        // from false before anything else starts.
        setLogEnabled(BuildConfig.ENABLE_LOG);

        appContext = getApplicationContext();
        super.onCreate();
        mainThread = Thread.currentThread();
        // Must be assigned before initComponents, because the ImLoginHelper is built from
        // instance.
        instance = this;

        initComponents();

        com.c.a.a_2.a(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate in every process, so secondary dex classes load
        // even where onCreate returns early.
        MultiDex.install(this);
    }

    public void setLogEnabled(boolean isDebug) {
        ApiConfig.setEnvironment(isDebug);
        LogUtil.setDebug(isDebug);
    }

    private boolean isOtherProcess(String processName) {
        // A null process name counts as another process, and the comparison ignores case.
        return (processName == null || !processName
                .equalsIgnoreCase(PackageUtil.getPackageName(this)));
    }

    public ImLoginHelper getAppHelper() {
        return appHelper;
    }

    /**
     * check whether the current thread is the main thread
     */
    public boolean isMainThread() {
        return mainThread == Thread.currentThread();
    }

    private void initComponents() {
        // 异常日志捕获
        CrashHandler.getInstance().init(this);
        // 地图初始化
        initSdk();
        // 网络检查
        checkNetwork();
        // This step starts location updates with a null argument; the database itself is opened
        // for writing a few steps later.
        initDatabase();
        // 初始化图片加载框架
        initImageLoader();

        // 以可写的方式初始化数据库
        DatabaseHelper.getInstance().getWritableDatabase();
        appHelper = new ImLoginHelper(instance);
        appHelper.init();
        // 初始化TalkingData
        TCAgent.init(this);
        initAnalytics();
    }

    /**
     * 初始化友盟统计模块
     */
    private void initAnalytics() {
        //参数设置
        g_2.d(BuildConfig.ENABLE_LOG);
        g_2.a(30000);
        //初始化
        g_2.d(this);
        g_2.b(false);
    }

    @Override
    public void onLowMemory() {
        // isInited covers processes where initImageLoader never ran, such as those that returned
        // early from onCreate.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().clearMemoryCache();// 清除内存缓存
        }
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // Levels from TRIM_MEMORY_MODERATE (60) upward, for example TRIM_MEMORY_COMPLETE (80),
        // clear the cache, while TRIM_MEMORY_BACKGROUND (40) or TRIM_MEMORY_UI_HIDDEN (20) leave
        // it.
        if ((level >= TRIM_MEMORY_MODERATE)
                && (ImageLoader.getInstance().isInited())) {
            ImageLoader.getInstance().clearMemoryCache();// 清除内存缓存
        }
    }

    /**
     * 初始化图片加载器配置
     */
    private void initImageLoader() {
        // The disk cache limit is 50 * 1024 * 1024 = 52,428,800 bytes; thread priority is
        // NORM_PRIORITY - 2 = 3; LIFO loads the most recently requested image first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                this).threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .discCacheSize(50 * 1024 * 1024) // 指定最大Disk缓存的大小
                .imageDownloader(new AppImageDownloader(this))
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);
    }

    private void initDatabase() {
        LocationManager2.getInstance().startLocation(null);
    }

    /**
     * 初始化SDK
     */
    public void initSdk() {
        SDKInitializer.initialize(this);
        /**
         * 注册广播接收者, sdk key 验证以及网络错误广播
         */
        registerSdkReceiver();
    }

    private void registerSdkReceiver() {
        // 注册 SDK 广播监听者
        IntentFilter iFilter = new IntentFilter();
        // SDKReceiver compares the incoming action against these same literal strings.
        iFilter.addAction("permission check error");
        iFilter.addAction("network error");
        sdkReceiver = new SDKReceiver();
        registerReceiver(sdkReceiver, iFilter);
    }

    public boolean checkNetwork() {
        // The field keeps the result of the last call and isn't refreshed in between, so it can go
        // stale.
        networkAvailable = ConnectivityUtil.isNetworkAvailable(this);
        return networkAvailable;
    }

    /**
     * 添加Activity 到容器中
     *
     * @param activity
     */
    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * 遍历所有Activity 并finish
     */
    public void clearActivities() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }

    public boolean hasActiveActivities() {
        return activeActivities.size() > 0;
    }


    /**
     * 判断是否是主进程
     */
    public static boolean isMainProcess() {
        // Depends on instance, so it needs the main process's onCreate to have run first.
        return PackageUtil.isProcessRunning(instance, BuildConfig.APPLICATION_ID);
    }

    /**
     * 注册Activity
     *
     * @param activity
     */
    public void registerActivity(Activity activity) {
        activeActivities.put(activity.getClass().getSimpleName(), activity);
        LogUtil.info(TAG, activity.getClass().getSimpleName()
                + "正在打开，当前活动Activity数：" + activeActivities.size());
    }

    /**
     * Synchronized with finishActivity so that a single removal can't interleave with this sweep;
     * after the clear, later finishActivity calls find nothing and only log.
     */
    public synchronized void finishAllActivities() {
        for (Activity activity : activeActivities.values()) {
            activity.finish();
        }
        activeActivities.clear();
        LogUtil.info(TAG, "关闭所有Activity，当前活动活动Activity个数：" + activeActivities.size());
    }

    public synchronized void finishActivity(String activityName) {
        // remove returns null for a name that was never registered or was already removed;
        // isFinishing avoids finishing an activity that is already closing.
        Activity activity = activeActivities.remove(activityName);
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
        LogUtil.info(TAG, activityName + "正在关闭，当前活动活动Activity数：" + activeActivities.size());
    }

    @Override
    public void onTerminate() {
        // 注销广播接收者
        unregisterReceiver(sdkReceiver);
        // Android does not call onTerminate on real devices, so quitApp and exitApp repeat this
        // cleanup.
        clearActivities();
        finishAllActivities();
        super.onTerminate();
    }

    public void quitApp(boolean clearUserData) {
        LogUtil.error(TAG, " - -> - ->App is quit!");

        g_2.e(this);
        UploadPhotoManager.getInstance().stopUploads();
        //App退出移除未读消息的提示
        NotificationUtil.cancel(888);
        //清理图片内存缓存，释放内存空间
        ImageLoader.getInstance().clearMemoryCache();
        //关闭位置管理器
        LocationManager2.getInstance().stopLocation();
        // 还原App第一次启动首页提示标识状态
        PreferenceHelper.getInstance().putBoolean("isAppFirstStart", false);

        // The logs are saved before exitApp because System.exit ends the process with no further
        // callbacks.
        OrderLogCache.savePhoneOrders();
        OrderLogCache.saveCallRescueLogs();

        exitApp(this);
    }

    public void exitApp(Context context) {
        unregisterReceiver(sdkReceiver);
        finishAllActivities();
        // The alarm is scheduled before the process ends, and AlarmManager keeps it after the
        // process is gone.
        scheduleWidgetUpdate();
        System.exit(1);
    }

    public static void killApp() {
        PackageUtil.killProcess(getInstance(), BuildConfig.APPLICATION_ID);
    }

    public static void restartApp() {
        PackageUtil.restartApp(getInstance(), BuildConfig.APPLICATION_ID, SplashActivity.class);
    }

    private void scheduleWidgetUpdate() {
        // With one widget placed, the WIDGET_SERVICE intent fires about 5000 ms after exit and
        // wakes the device if needed; with none, the widget service is stopped.
        if (IAppWidgetProvider.getAppWidgetCount(this) > 0) {
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // setPackage limits the intent to this app's package, so PendingIntent.getService
            // targets this app's own service.
            Intent intent = new Intent("com.emaintain.action.WIDGET_SERVICE").setPackage(getPackageName());
            // Request code 0 with the same intent gives back the same PendingIntent, so a repeated
            // exit replaces the earlier alarm instead of adding another.
            PendingIntent pending = PendingIntent.getService(this, 0, intent, 0);
            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 5000, pending);
        } else {
            IAppWidgetProvider.stopWidgetService(this);
        }
    }

    /**
     * 构造广播监听类，监听 SDK key 验证以及网络异常广播
     */
    public class SDKReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String s = intent.getAction();
            // When offline, every action is ignored, including "permission check ok", so no toast
            // appears and permissionChecked stays unchanged.
            if (NetworkUtils.isConnected(instance)) {
                if (s.equals("permission check error")) {
                    ToastUtil.showToastDefault("百度地图 key 验证出错!");
                } else if (s.equals("network error")) {
                    ToastUtil.showToastDefault("网络出错");
                } else if (s.equals("permission check ok")) {
                    permissionChecked = true;
                }
            }
        }
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setCurrentUser(UserDetail user) {
        this.currentUser = user;
    }

    /**
     * 获取当前登陆用户信息
     *
     * @return 当前登陆用户信息
     */
    public UserDetail getCurrentUser() {
        return currentUser;
    }

    public static DisplayImageOptions getDisplayImageOptions() {
        // Builds a fresh options object on every call; RGB_565 uses 2 bytes per pixel against 4
        // for ARGB_8888, halving bitmap memory, and IN_SAMPLE_POWER_OF_2 decodes at power-of-two
        // reductions.
        return new DisplayImageOptions.Builder()
                .showStubImage(R.color.colBEBEBE) // 设置图片下载期间显示的图片
                .showImageForEmptyUri(R.color.colBEBEBE) // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.color.colBEBEBE) // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory() // 设置下载的图片是否缓存在内存中
                .cacheOnDisc() // 设置下载的图片是否缓存在SD卡中
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.RGB_565) // 防止内存溢出的问题
                .displayer(new FadeInBitmapDisplayer(350)) // 图片加载好后渐入的动画时间
                .build();
    }
}
