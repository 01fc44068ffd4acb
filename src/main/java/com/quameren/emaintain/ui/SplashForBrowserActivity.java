/*
 * Shows the launch screen: it runs a chain of logo animations, shows a cached boot advert while
 * fetching a fresh one, then leaves for the home, brand-selection or guide screen. onCreate
 * prepares sharing, starts SDK and location work on non-first starts, installs a SplashView whose
 * constructor starts the animations, and may start an upgrade check. SplashView owns a Handler
 * that receives the delayed message queued by loadAdvertise; goNextPage and goGuidePage each start
 * the next screen and then finish. onDestroy sets a shared flag that makes later checkUpdate calls
 * skip the upgrade check, and onActivityResult forwards social-login results to the matching SSO
 * handler.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.R;
import com.quameren.emaintain.app.core.AppInitializer;
import com.quameren.emaintain.data.SettingsPrefs;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.BootAdvertise;
import com.quameren.emaintain.net.NetworkUtils;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.startup.ShareHelper;
import com.quameren.emaintain.ui.favorite.UiFlags;
import com.quameren.emaintain.update.UpdateManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.umeng.socialize.sso.UMSsoHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 开机启动页面
 */
public class SplashForBrowserActivity extends BaseActivityManager {

    public static final String TAG = SplashForBrowserActivity.class
            .getSimpleName();

    /**
     * Public static flag set to true in every onCreate and never reset here, so once any splash
     * has been created in this process it stays true.
     */
    public static boolean isSplashShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ShareHelper is initialised before super.onCreate, so the share service is set up before
        // the base class runs and before onActivityResult looks up SSO handlers through it.
        ShareHelper.init(this);
        super.onCreate(savedInstanceState);

        // 记录启动页已启动
        isSplashShown = true;

        initApp();
        // Building SplashView immediately reads screen metrics and starts the logo animation, so
        // initApp has already run by then; AppInitializer.init follows only after the view is set.
        setContentView(new SplashView(this));
        AppInitializer.init(getApplication());

        // 检查更新
        checkUpdate();
    }

    /** 拉取更新 */
    final void checkUpdate() {
        // Three gates: a network is available, no upgrade info is held yet, and skipUpdateCheck is
        // not set; onDestroy sets skipUpdateCheck, so a later splash in the same process does not
        // check again.
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (!UpdateManager.hasUpgradeInfo() && !UiFlags.skipUpdateCheck) {
                UpdateManager.checkUpgrade(this, new BrowserSplashFailureHandler(this));
            }
        }
    }

    private void initApp() {
        // On a first start no SDK init or location request is made here.
        if (!AppInitializer.isFirstStart()) {
            // initSdk runs only while permissionChecked is false.
            if (!EmaintainApp.getInstance().permissionChecked) {
                EmaintainApp.getInstance().initSdk();
            }

            // No callback is wanted; getSelectedCity in requestBootAdvert reads whatever city is
            // known by then.
            LocationManager2.getInstance().startLocation(null);
        }
    }

    /**
     * Root view of the splash: it inflates activity_splash into itself, starts the animation chain
     * from its constructor, and owns the handler and navigation methods used to leave the screen.
     */
    class SplashView extends FrameLayout {

        /**
         * Message codes for this view's handler; loadAdvertise queues MSG_START_HOME.
         */
        private static final int MSG_START_HOME = 0;
        private static final int MSG_START_GUIDE = 1;

        private static final long DELAY_MILLIS = 2000;

        /**
         * Format of the advert end date: two-digit year and 24-hour time, parsed with
         * Locale.CHINA.
         */
        private static final String DATE_PATTERN = "yy-MM-dd HH:mm:ss";

        ImageView chebaoView; // 车宝
        ImageView advertisingView; // 广告
        ImageView versionView;
        View logFrame;// 显示log的容器
        private ImageView yangView; // 杨

        private DisplayImageOptions displayOptions;// 广告图片显示配置

        /**
         * Receives the delayed messages queued by loadAdvertise; it is constructed with this view.
         */
        private Handler handler = new BrowserSplashMessageHandler(this);

        public SplashView(Context context) {
            super(context);
            initViews();
            startSplash();
        }

        private void initViews() {
            View.inflate(SplashForBrowserActivity.this,
                    R.layout.activity_splash, this);

            advertisingView = (ImageView) findViewById(R.id.advertising_site);
            yangView = (ImageView) findViewById(R.id.splash_yang_iv);
            chebaoView = (ImageView) findViewById(R.id.splash_chebao_iv);
            versionView = (ImageView) findViewById(R.id.splash_version_iv);

            logFrame = findViewById(R.id.splash_show_log_frame);
            advertisingView.setOnClickListener(new BrowserSplashNoopClickListener(this));
        }

        private void startSplash() {
            AppInitializer.initScreenMetrics(SplashForBrowserActivity.this);
            buildDisplayOptions(); // 初始化图片显示配置
            // Display options are built before the animations start, so displayOptions is already
            // set when loadAdvertise later uses it.
            playAnimations();
        }

        // 加载杨动画
        private void playAnimations() {

            Animation yangAnimator = AnimationUtils.loadAnimation(getContext(),
                    R.anim.splash_yang_anim);

            final Animation cheBaoAnimator = AnimationUtils.loadAnimation(
                    getContext(), R.anim.splash_chebao_anim);

            final Animation versionAnimator = AnimationUtils.loadAnimation(
                    getContext(), R.anim.splash_version_anim);

            // 动画添加监听
            yangAnimator.setAnimationListener(new BrowserSplashYangAnimListener(this, cheBaoAnimator));

            // 动画添加监听
            cheBaoAnimator.setAnimationListener(new BrowserSplashChebaoAnimListener(this, versionAnimator));

            // 动画添加监听
            versionAnimator.setAnimationListener(new BrowserSplashVersionAnimListener(this));

            // Only the yang animation is started here; its listener is given the chebao animation
            // and the chebao listener is given the version animation, so the later steps are left
            // to those listeners.
            yangView.setVisibility(View.VISIBLE);

            // 启动动画
            yangView.startAnimation(yangAnimator);

        }

        // 初始化广告图片显示参数
        private void buildDisplayOptions() {
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            // Empty URIs and failed loads both fall back to the default shop icon; images are
            // cached on disc, stretched exactly to the view, decoded as RGB_565 (2 bytes per pixel
            // instead of 4 for ARGB_8888) and faded in over 1200 ms.
            builder.showImageForEmptyUri(
                    R.drawable.ic_busslist_detail_shopicon_defaut)
                    .showImageOnFail(
                            R.drawable.ic_busslist_detail_shopicon_defaut)
                    .cacheOnDisc().imageScaleType(ImageScaleType.EXACTLY_STRETCHED)

                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .displayer(new FadeInBitmapDisplayer(1200));
            this.displayOptions = builder.build();
        }

        /** 加载广告 */
        final void loadAdvertise() {

            // Delay before MSG_START_HOME: 2000 ms when the cached advert is unexpired, otherwise
            // 0. For example, a cached advert whose end date is still ahead is displayed and home
            // is queued 2000 ms later, while a missing or expired one queues it at once.
            int msgDelay = 0;

            // 1.显示本地缓存的广告
            BootAdvertise localAdvertise = SettingsPrefs
                    .getBootAdvertise();
            boolean isLocalValid = false; // 本地广告有效OR无效

            if (hasAdvertise(localAdvertise)) {
                isLocalValid = isAdvertiseValid(localAdvertise);
                if (isLocalValid) {
                    ImageLoader.getInstance().displayImage(
                            localAdvertise.getAdPicAddress(), advertisingView,
                            displayOptions);

                    // delay for 2 seconds when local valid.
                    msgDelay = 2000;
                    handler.sendEmptyMessageDelayed(MSG_START_HOME, msgDelay);
                }
            }

            // 2.请求广告
            requestBootAdvert(localAdvertise);

            // 3.本地广告为空OR已过期,请求后直接跳转主页
            if (!isLocalValid) {
                // By this point the fresh advert has been requested in both cases, with the cached
                // advert handed to the response handler; exactly one MSG_START_HOME is queued per
                // call, from either this branch or the valid branch.
                msgDelay = 0;
                handler.sendEmptyMessageDelayed(MSG_START_HOME, msgDelay);
            }
        }

        // 请求广告
        private void requestBootAdvert(BootAdvertise localAdvertise) {
            // The model id is sent as the brand parameter, and the city is whatever
            // LocationManager2 reports as selected at the moment of the call.
            String brandId = UserSessionManager.getModelId();
            String cityName = LocationManager2.getInstance().getSelectedCity();

            // No progress dialog is shown for this background request.
            ApiClient.SINGLETON.requestBootAdvertise(brandId, cityName,
                    new BrowserSplashAdResponseHandler(this, localAdvertise, cityName, brandId)
                            .setShouldShowDialog(false));
        }

        private boolean hasAdvertise(BootAdvertise advertise) {
            // A null advert and one whose isNull() returns true both count as absent.
            return advertise != null && !advertise.isNull();
        }

        // 是否有效(未过期),true - 未过期, false - 过期
        private boolean isAdvertiseValid(BootAdvertise advertise) {
            // Starts as valid, so an end date that fails to parse leaves the advert treated as
            // unexpired.
            boolean isValid = true;

            SimpleDateFormat fmt = new SimpleDateFormat(DATE_PATTERN, Locale.CHINA);
            Date endDate = null;
            try {
                endDate = fmt.parse(advertise.getEndDate());
            } catch (ParseException e) {
                return isValid;
            }

            Date now = new Date();
            // The advert is expired only when now is strictly after the end date; at the exact end
            // instant it still counts as valid.
            if (now.compareTo(endDate) > 0) {
                isValid = false;
            }
            return isValid;
        }

        public void goNextPage() {
            // Users with a brand id go to the home screen; others go to brand selection with
            // is_from_splash_page set to true.
            if (UserSessionManager.hasBrandId()) {
                startActivity(new Intent(getContext(), HomeActivity.class));
            } else {
                Intent intentSelectBrand = new Intent(getContext(),
                        SelectBrandActivity.class);
                intentSelectBrand.putExtra("is_from_splash_page", true);

                startActivity(intentSelectBrand);
            }

            // finish removes the splash from the back stack, so pressing Back on the next screen
            // does not return here.
            finish();
        }

        /**
         * 跳转到引导页面
         */
        final void goGuidePage() {
            Intent guideIntent = new Intent(SplashForBrowserActivity.this,
                    GuideActivity.class);
            startActivity(guideIntent);
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UiFlags.skipUpdateCheck = true;
    }

    // 处理第三方平台SSO授权的回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The SSO handler is looked up by request code; when no handler is registered, the result
        // is ignored once the base class has seen it.
        UMSsoHandler ssoHandler = ShareHelper.getSocialService()
                .getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, intent);
        }
    }

}
