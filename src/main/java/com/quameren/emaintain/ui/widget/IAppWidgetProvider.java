/*
 * Drives the home-screen widget by fetching data, binding it into RemoteViews and handling taps. A
 * refresh can come from the system update, from the service's periodic update-all broadcast or
 * from the refresh button. Each refresh sends one query, and its WidgetDataCallback calls
 * bindWidgetViews for every widget id that onReceive stored on this instance. Taps come back here
 * as broadcasts built by createClickIntent, whose data URI carries the tapped view id. The static
 * lastRefresh counter is shared by all provider instances, so only the newest query's answer is
 * drawn.
 */
package com.quameren.emaintain.ui.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.R;
import com.quameren.emaintain.app.core.AppConstants;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.News;
import com.quameren.emaintain.data.model.OutServiceslInfos;
import com.quameren.emaintain.data.model.WeatherIndex;
import com.quameren.emaintain.net.NetworkUtils;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.MaintainClockActivity;
import com.quameren.emaintain.ui.NewsDetailActivity;
import com.quameren.emaintain.ui.favorite.TrafficQueryLauncher;
import com.quameren.emaintain.utils.DeviceUtils;
import com.quameren.emaintain.utils.FileUtils;
import com.quameren.emaintain.utils.LogUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.ArrayList;
import java.util.List;

public class IAppWidgetProvider extends AppWidgetProvider {

    private static final String TAG = IAppWidgetProvider.class.getSimpleName();
    /**
     * Sent by AppWidgetService every minute and handled in onReceive before the framework's own
     * dispatch.
     */
    public static final String ACTION_UPDATE_ALL = "com.emaintain.widget.UPDATE_ALL";
    /**
     * Action used to start and stop AppWidgetService; the package is set on the intent, so it
     * resolves only inside this app.
     */
    public static final String ACTION_WIDGET_SERVICE = "com.emaintain.action.WIDGET_SERVICE";
    /**
     * Reset by WidgetDataCallback on either outcome; refreshWidgets sends no new query while it is
     * true.
     */
    boolean loading;
    /**
     * Widget ids read in onReceive and walked later by WidgetDataCallback to update each widget.
     */
    int[] appWidgetIds;
    /** The newest refresh sent: answers come in any order, and an older one's must not overwrite it. */
    static int lastRefresh;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        LogUtil.debug(TAG, "---====>onUpdate()");
        // Reached through super.onReceive, after onReceive has already filled appWidgetIds for the
        // callback.
        refreshWidgets(context);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        LogUtil.debug(TAG, "---====>onDeleted(): appWidgetIds.length=" + appWidgetIds.length);
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onEnabled(Context context) {
        LogUtil.debug(TAG, "---====>onEnabled()");
        // Placing the first widget starts the periodic refresh service, and onDisabled stops it
        // when the last widget is removed.
        startWidgetService(context);
        super.onEnabled(context);
    }

    public static void startWidgetService(Context context) {
        context.startService(new Intent(ACTION_WIDGET_SERVICE).setPackage(context.getPackageName()));
    }

    @Override
    public void onDisabled(Context context) {
        LogUtil.debug(TAG, "---====>onDisabled()");
        stopWidgetService(context);
        super.onDisabled(context);
    }

    public static void stopWidgetService(Context context) {
        try {
            // Any exception from stopping the service is caught and dropped, so onDisabled always
            // reaches super.onDisabled.
            context.stopService(new Intent(ACTION_WIDGET_SERVICE).setPackage(context.getPackageName()));
        } catch (Exception e) {
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        LogUtil.debug(TAG, "---====>onReceive:Action: " + action);

        // Filled on every broadcast before any refresh starts, because the callback reads the ids
        // from this provider instance when the answer arrives.
        appWidgetIds = getAppWidgetIds2(context);
        LogUtil.debug(TAG, "---====>appWidgetIds.length=" + appWidgetIds.length);

        if (ACTION_UPDATE_ALL.equals(action)) {
            // With no widget placed, the periodic broadcast sends no query.
            if (!hasAppWidgetIds()) {
                return;
            }
            refreshWidgets(context);
        } else {
            // Only intents from createClickIntent carry this category. Every other action falls
            // through to super.onReceive, which dispatches system widget broadcasts such as the
            // one that calls onUpdate.
            if (intent.hasCategory(Intent.CATEGORY_ALTERNATIVE)) {
                // Every tap also starts the service; if the service is already running, this only
                // delivers another start command.
                startWidgetService(context);
                Uri data = intent.getData();
                // The data URI has the form custom:<id>, so the scheme-specific part is the tapped
                // view's resource id; for example, custom:42 gives 42.
                int buttonId = Integer.parseInt(data.getSchemeSpecificPart());
                if (buttonId == R.id.widget_update) { // 刷新按钮
                    refreshWidgets(context);
                } else if (buttonId == R.id.widget_toppart_root) {
                    EmaintainApp.killApp();
                } else if (buttonId == R.id.widget_downcount) { // 打开年检消分倒计时 
                    openMaintainClock(context);
                } else if (buttonId == R.id.widget_violation) { //打开车辆违章查询界面 
                    openTrafficViolations(context);
                } else if (buttonId == R.id.widget_news1_root) { // 打开第一条新闻
                    openNews(context, 0);
                } else if (buttonId == R.id.widget_news2_root) {  // 打开第二条新闻
                    openNews(context, 1);
                }
            }
        }
        // Runs for every action, so system widget broadcasts still reach onUpdate, onEnabled,
        // onDeleted and onDisabled.
        super.onReceive(context, intent);
    }

    private boolean hasAppWidgetIds() {
        // Returns false for a null or empty array, as when no widget is on the home screen.
        return appWidgetIds != null && appWidgetIds.length > 0;
    }

    public static int[] getAppWidgetIds2(Context context) {
        // Asks the system for every placed instance of this provider; getAppWidgetCount returns
        // the length of this array.
        return AppWidgetManager.getInstance(context).getAppWidgetIds(
                new ComponentName(context, IAppWidgetProvider.class));
    }

    public static int getAppWidgetCount(Context context) {
        return getAppWidgetIds2(context).length;
    }

    private void openTrafficViolations(Context context) {
        TrafficQueryLauncher.queryTrafficNewTask(context, UserSessionManager.getMainCarDetail());
    }

    private void openMaintainClock(Context context) {
        Intent intent = new Intent(context, MaintainClockActivity.class);
        // The new-task flag is needed because the context here is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("EXTRA_KEY_FROM", "from_widget");
        context.startActivity(intent);
    }

    private void openNews(Context context, int index) {
        // Reads the data last saved by WidgetDataCallback, so the opened item matches what the
        // widget shows. Nothing opens if there is no cache or if it holds fewer than index + 1
        // news items.
        OutServiceslInfos outServiceslInfos = (OutServiceslInfos) FileUtils
                .readObject(AppConstants.ORDER_CACHE_DIR + "/widgetOutServlInfos.cache");
        if (outServiceslInfos != null) {
            List<News> news = outServiceslInfos.getLatestInformations();
            if (news != null && news.size() > index) {
                News item = news.get(index);
                Intent i = new Intent(context, NewsDetailActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("url", item.getContentUrl());
                i.putExtra("hasCollect", item.getIsCollection());
                context.startActivity(i);
            }
        }
    }

    private void refreshWidgets(Context context) {
        // No query is sent while loading is set or while the network is down, and the widgets keep
        // showing their last data.
        if (!loading && NetworkUtils.isNetworkAvailable(context)) {
            // The pre-increment gives this query the new counter value. For example, with the
            // counter at 4 this query gets 5; if another refresh then takes 6, the answer to 5 no
            // longer matches and the callback drops it.
            ApiClient.SINGLETON.queryOutServices(LocationManager2.getInstance().getSelectedCity(),
                    UserSessionManager.getUserInfoId(), UserSessionManager.getModelId(), null,
                    new WidgetDataCallback(this, context, ++lastRefresh).setShouldShowDialog(false));
        }
    }

    /**
     * Fills one widget's RemoteViews from a query answer and wires every clickable area.
     * WidgetDataCallback calls it once per widget id with a fresh RemoteViews. Weather and news
     * pictures load asynchronously, and their listeners set them on this same RemoteViews object.
     */
    final void bindWidgetViews(Context context, RemoteViews views, OutServiceslInfos data,
            int appWidgetId) {

        WeatherIndex weather = data.getWeather();
        OutServiceslInfos.FuelPrice gasPrice = data.getFuelPrice();
        OutServiceslInfos.InspectClock maintainTime = data.getInspectClock();
        OutServiceslInfos.TailLimit tailLimit = data.getTailLimit();
        String violation = data.getTrafficViolations();
        ArrayList<News> latestInformations = (ArrayList<News>) data.getLatestInformations();

        // 天气数据
        if (weather != null) {
            List<WeatherIndex.WeatherData> weatherlist = weather.getWeatherData();
            if (weatherlist != null && weatherlist.size() > 0) {
                ImageSize weatherImgSize = new ImageSize(DeviceUtils.dpToPx(context, 50.0F),
                        DeviceUtils.dpToPx(context, 40.0F));
                DisplayImageOptions options = new DisplayImageOptions.Builder()
                        .showImageForEmptyUri(R.color.colBEBEBE).showImageOnFail(R.color.colBEBEBE)
                        .showStubImage(R.color.colBEBEBE).cacheOnDisc().cacheInMemory()
                        .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                        .bitmapConfig(Bitmap.Config.RGB_565).build();
                // The first entry supplies all the weather text, and its picture falls back to the
                // second entry's when empty.
                WeatherIndex.WeatherData weatherlistdata = weatherlist.get(0);
                String imgUrl = weatherlistdata.getFirstPic();
                if (TextUtils.isEmpty(imgUrl) && weatherlist.size() > 1) {
                    imgUrl = weatherlist.get(1).getFirstPic();
                }
                ImageLoader.getInstance().loadImage(imgUrl, weatherImgSize, options,
                        new WeatherImageListener(this, views));
                // A range such as 12~20℃ is shown as 12/20°.
                views.setTextViewText(
                        R.id.widget_temperature,
                        weatherlistdata.getTemperature().replace("~", "/")
                                .replace("\u2103", "\u00b0"));
                views.setTextViewText(R.id.widget_weather_describe, weatherlistdata.getWeather());
                views.setTextViewText(
                        R.id.widget_weather_pm25,
                        "空气" + weatherlistdata.getAirQualityDescribe() + "  "
                                + weatherlistdata.getAirQuality());
                String carWashIndex = weatherlistdata.getCarWashIndex();
                views.setTextViewText(R.id.widget_washindex, TextUtils.isEmpty(carWashIndex) ? "无洗车建议"
                        : carWashIndex + "洗车");
            }
        }

        // 限行尾号
        if (tailLimit == null || TextUtils.isEmpty(tailLimit.getToday())) {
            views.setTextViewText(R.id.widget_limit_num, "无");
        } else {
            // Slashes become two spaces, so 1/6 displays as "1  6".
            views.setTextViewText(R.id.widget_limit_num, tailLimit.getToday().replace("/", "  "));
        }

        // 油价数据
        if (gasPrice != null) {
            if (gasPrice.getPrices() != null && gasPrice.getPrices().size() > 0) {
                List<OutServiceslInfos.FuelPrice.Prices> gasList = gasPrice.getPrices();
                OutServiceslInfos.FuelPrice.Prices gasPrice0 = gasList.get(0);
                // Only the first two prices are shown; with a single price, the second name and
                // price are blank.
                OutServiceslInfos.FuelPrice.Prices gasPrice1 = gasList.size() > 1 ? gasList.get(1) : null;
                views.setTextViewText(R.id.widget_gas1_name, gasPrice0.getType() + "#油");
                views.setTextViewText(R.id.widget_gas2_name, gasPrice1 == null ? "" : gasPrice1.getType() + "#油");
                views.setTextViewText(R.id.widget_gas1_price, "\u00a5" + gasPrice0.getPrice());
                views.setTextViewText(R.id.widget_gas2_price, gasPrice1 == null ? "" : "\u00a5" + gasPrice1.getPrice());
            }
        }

        // 年检、消分日期
        if (UserSessionManager.isLoggedIn()) { // 用户已登录
            // When the user is logged in but the answer has no clock data, the countdown keeps the
            // layout's own text.
            if (maintainTime != null) {
                String yearXJDay = maintainTime.getNextYearCheckDays();
                String xiaoFenDay = maintainTime.getNextReduceScoreDays();
                // An empty day count shows as ?, so a year check of 30 days with an empty
                // reduce-score count reads 30 and ?.
                views.setTextViewText(
                        R.id.widget_downcount,
                        String.format("年检倒计时%s天，消分倒计时%s天", TextUtils
                                .isEmpty(yearXJDay) ? "?" : yearXJDay,
                                TextUtils.isEmpty(xiaoFenDay) ? "?" : xiaoFenDay));
            }
        } else { // 用户未登录
            views.setTextViewText(R.id.widget_downcount,
                    "年检倒计时?天，消分倒计时?天");
        }

        // 交通违章
        views.setTextViewText(R.id.widget_violation, violation);

        // 保养新闻
        views.setViewVisibility(R.id.widget_news_root, View.VISIBLE);
        // At most two news items are shown, and the second picture reuses the first one's size and
        // options.
        if (latestInformations != null && latestInformations.size() > 0) {
            News news1 = latestInformations.get(0);
            views.setTextViewText(R.id.widget_news1_title, news1.getTitle());
            views.setTextViewText(R.id.widget_news1_summry, news1.getSummary());
            ImageSize newsImgSize = new ImageSize(64, 58);
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.color.colBEBEBE).showImageOnFail(R.color.colBEBEBE)
                    .showStubImage(R.color.colBEBEBE).cacheOnDisc().cacheInMemory()
                    .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                    .bitmapConfig(Bitmap.Config.RGB_565).build();
            ImageLoader.getInstance().loadImage(news1.getPic(), newsImgSize, options,
                    new NewsOneImageListener(this, views));
            // 新闻2
            if (latestInformations.size() > 1) {
                News news2 = latestInformations.get(1);
                views.setTextViewText(R.id.widget_news2_title, news2.getTitle());
                views.setTextViewText(R.id.widget_news2_summry, news2.getSummary());
                ImageLoader.getInstance().loadImage(news2.getPic(), newsImgSize, options,
                        new NewsTwoImageListener(this, views));
            }
        }

        // 设置事件
        views.setOnClickPendingIntent(R.id.widget_update,
                createClickIntent(context, R.id.widget_update));
        // Every clickable area gets its own broadcast keyed by its view id, and onReceive maps
        // that id back to an action.
        views.setOnClickPendingIntent(R.id.widget_toppart_root,
                createClickIntent(context, R.id.widget_toppart_root));
        views.setOnClickPendingIntent(R.id.widget_downcount,
                createClickIntent(context, R.id.widget_downcount));
        views.setOnClickPendingIntent(R.id.widget_violation,
                createClickIntent(context, R.id.widget_violation));
        views.setOnClickPendingIntent(R.id.widget_news1_root,
                createClickIntent(context, R.id.widget_news1_root));
        views.setOnClickPendingIntent(R.id.widget_news2_root,
                createClickIntent(context, R.id.widget_news2_root));
    }

    final PendingIntent createClickIntent(Context context, int id) {
        Intent intent = new Intent();
        intent.setClass(context, IAppWidgetProvider.class);
        intent.addCategory(Intent.CATEGORY_ALTERNATIVE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // The view id in the data URI makes each intent differ under Intent.filterEquals, so the
        // six areas get distinct PendingIntents even though they share request code 0.
        intent.setData(Uri.parse("custom:" + id));
        return PendingIntent.getBroadcast(context, 0, intent, 0);
    }

    /**
     * Converts a minimum widget size in pixels into grid cells of 80dp each, capped at 4 per side.
     * With density 2.0 a cell is 160.5 px, so minWidth 250 gives ceil(1.56) = 2 columns, and
     * minHeight 700 gives ceil(4.36) = 5, capped to 4 rows.
     */
    public static int[] calculateWidgetSize(Context context, int minWidth, int minHeight) {
        float singleMinDisplayWidth = DeviceUtils.getDisplayMetrics2(context).density * 80.0F + 0.5F;
        int widgetColumns = (int) Math.ceil(minWidth / singleMinDisplayWidth);
        int widgetRows = (int) Math.ceil(minHeight / singleMinDisplayWidth);
        widgetColumns = widgetColumns > 4 ? 4 : widgetColumns;
        widgetRows = widgetRows > 4 ? 4 : widgetRows;
        return new int[] { widgetColumns, widgetRows };
    }
}
