/*
 * Launch screen. onCreate closes at once when the task is only brought to the front. Otherwise it
 * starts the SDK and location on non-first starts, shows SplashView and checks for an update when
 * online. SplashView chains three logo animations, then showAdvertise shows a valid cached boot
 * ad, refreshes it from the server and posts MSG_ENTER, which leads to enterMain or enterGuide.
 * Missing permissions are requested together: if all are granted it enters the main screen, and if
 * any is denied it shows a dialog pointing to system settings. onDestroy sets UiFlags.flagFour, so
 * later splashes in the same process skip the update check.
 */
package com.quameren.emaintain.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.favorite.UiFlags;
import com.quameren.emaintain.update.UpdateManager;
import com.quameren.emaintain.utils.PermissionUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.umeng.socialize.sso.UMSsoHandler;

import java.lang.reflect.Array;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SplashActivity extends BaseActivityManager {

	public static final String TAG = SplashActivity.class.getSimpleName();
	private static final int PERMISSION_REQUEST_CODE = 9;

	private SplashView splashView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before the flag check, so sharing is set up even when this activity finishes at
		// once.
		ShareHelper.init(this);
		super.onCreate(savedInstanceState);
		// The flag is set when a launch only brings an existing task forward; finishing here keeps
		// a second splash from covering the running app.
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			finish();
			return;
		}
		splashShown = true;
		initApp();
		splashView = new SplashView(getApplicationContext());
		setContentView(splashView);
		AppInitializer.init(getApplication());

		checkUpdate();
	}

	/**
	 * Checks for an upgrade only when the network is available, no upgrade info is held yet and no
	 * splash has been destroyed in this process.
	 */
	final void checkUpdate() {
		if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			if (!UpdateManager.hasUpgradeInfo()) {
				if (!UiFlags.flagFour)
					UpdateManager.checkUpgrade(this, new SplashFailureHandler(this));
			}
		}
	}

	/**
	 * Does nothing on the first start. Otherwise it starts the SDK only while permissions are
	 * unchecked, and always starts location with a null argument.
	 */
	void initApp() {
		if (!AppInitializer.isFirstStart()) {
			EmaintainApp app = EmaintainApp.getInstance();
			if (!app.permissionChecked)
				app.initSdk();
			LocationManager2.getInstance().startLocation(null);
		}
	}

	/**
	 * Static and set to true on every create that passes the brought-to-front check; nothing here
	 * resets it.
	 */
	public static boolean splashShown;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		UiFlags.flagFour = true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Passes the result to the share SSO handler registered for this request code, if there is
		// one.
		UMSsoHandler ssoHandler = ShareHelper.getSocialService()
				.getConfig().getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	/**
	 * Splash content. It inflates the logo, version and ad views, prepares image options and
	 * starts the animation chain.
	 */
	class SplashView extends FrameLayout {

		final SplashActivity activity = SplashActivity.this;

		// How long the boot advertisement stays on screen before moving on
		private static final long SPLASH_DELAY = 2000L;

		/**
		 * Posted by showAdvertise and handled by SplashMessageHandler.
		 */
		private static final int MSG_ENTER = 0;
		@SuppressWarnings("unused")
		private static final int MSG_GUIDE = 1;

		/**
		 * Two-digit year, so SimpleDateFormat places the year in the century around the current
		 * date; the end date is parsed with Locale.CHINA.
		 */
		private static final String DATE_PATTERN = "yy-MM-dd HH:mm:ss";

		private ImageView yangImage;
		ImageView chebaoImage;
		private ImageView versionImage;
		ImageView adImage;
		RelativeLayout versionLayout;
		private TextView versionText;
		View logFrame;

		private DisplayImageOptions displayOptions;

		public SplashView(Context context) {
			super(context);
			initViews();
			initData();
		}

		private void initViews() {
			// Inflated with the activity even though the view was built with the application
			// context.
			inflate(SplashActivity.this, R.layout.activity_splash, this);
			adImage = (ImageView) findViewById(R.id.advertising_site);
			yangImage = (ImageView) findViewById(R.id.splash_yang_iv);
			chebaoImage = (ImageView) findViewById(R.id.splash_chebao_iv);
			versionImage = (ImageView) findViewById(R.id.splash_version_iv);
			logFrame = findViewById(R.id.splash_show_log_frame);
			versionLayout = (RelativeLayout)findViewById(R.id.splash_version_rl);
			versionText = (TextView)findViewById(R.id.splash_version_tv);
		}

		private void initData() {
			AppInitializer.initScreenMetrics(getApplicationContext());
			initImageOptions();
			startAnimations();
		}

		/**
		 * Each listener receives the next animation, so only the first is started here and the
		 * order is yang, chebao, then version.
		 */
		private void startAnimations() {
			Animation yangAnim = AnimationUtils.loadAnimation(getContext(), R.anim.splash_yang_anim);

			Animation chebaoAnim = AnimationUtils.loadAnimation(getContext(),
					R.anim.splash_chebao_anim);

			Animation versionAnim = AnimationUtils.loadAnimation(getContext(),
					R.anim.splash_version_anim);
			yangAnim.setAnimationListener(new YangAnimationListener(this, chebaoAnim));
			chebaoAnim.setAnimationListener(new ChebaoAnimationListener(this, versionAnim));
			versionAnim.setAnimationListener(new VersionAnimationListener(this));
			yangImage.setVisibility(View.VISIBLE);
			yangImage.startAnimation(yangAnim);

		}

		/**
		 * Field initializers run before the constructor body, so the handler already exists when
		 * the animations start.
		 */
		Handler handler = new SplashMessageHandler(this);

		/**
		 * Empty or failing ad URIs show the default shop icon. Images are cached on disk,
		 * stretched to the view, decoded as RGB_565 and faded in over 1200 ms.
		 */
		private void initImageOptions() {
			displayOptions = new DisplayImageOptions.Builder()
					.showImageForEmptyUri(R.drawable.ic_busslist_detail_shopicon_defaut)
					.showImageOnFail(R.drawable.ic_busslist_detail_shopicon_defaut).cacheOnDisc()
					.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
					.bitmapConfig(Bitmap.Config.RGB_565).displayer(new FadeInBitmapDisplayer(1200))
					.build();
		}

		/**
		 * A valid cached ad stays on screen for SPLASH_DELAY and can be clicked. With no ad, or an
		 * expired one, MSG_ENTER is posted with no delay but still goes through the message queue.
		 * The server is asked for the current ad in both branches, and the cached ad is passed to
		 * the response handler.
		 */
		final void showAdvertise() {
			BootAdvertise ad = SettingsPrefs.getBootAdvertise();

			if (hasAdvertise(ad) && isAdNotExpired(ad)) {
				ImageLoader.getInstance().displayImage(ad.getAdPicAddress(), adImage,
						displayOptions);
				handler.sendEmptyMessageDelayed(MSG_ENTER, SPLASH_DELAY);
				loadBootAdvertise(ad);
				adImage.setOnClickListener(new SplashAdClickListener(this));
			} else {
				loadBootAdvertise(ad);
				handler.sendEmptyMessageDelayed(MSG_ENTER, 0);
			}

		}

		private void loadBootAdvertise(BootAdvertise ad) {
			String userId = UserSessionManager.getModelId();
			String cityId = LocationManager2.getInstance().getSelectedCity();
			ApiClient.SINGLETON.requestSplashAd(
					userId,
					cityId,
					new SplashAdResponseHandler(this, ad, cityId, userId).setShouldShowDialog(
							false));
		}

		private boolean hasAdvertise(BootAdvertise ad) {
			return ad != null && !ad.isNull();
		}

		/**
		 * An end date that cannot be parsed counts as not expired. Otherwise the ad is valid up to
		 * and including its end date, because compareTo returns 0 for equal times.
		 */
		private boolean isAdNotExpired(BootAdvertise ad) {
			boolean result = true;
			DateFormat format = new SimpleDateFormat(DATE_PATTERN, Locale.CHINA);
			Date date;
			try {
				date = format.parse(ad.getEndDate());
			} catch (ParseException e) {
				return result;
			}
			Date now = new Date();
			result = now.compareTo(date) <= 0;
			return result;
		}

		/**
		 * A saved brand leads to the home screen with push enabled; without one, brand selection
		 * opens with a splash flag. The splash finishes in both cases.
		 */
		public void enterMain() {

			if (UserSessionManager.hasBrandId()) {
				UserSessionManager.savePushEnabled(true);
				Intent intent = new Intent(getContext(), HomeActivity.class);
				startActivity(intent);
			} else {
				Intent intent = new Intent(getContext(), SelectBrandActivity.class);
				intent.putExtra("is_from_splash_page", true);
				startActivity(intent);
			}

			finish();
		}

		final void enterGuide() {
			Intent guide = new Intent(SplashActivity.this, GuideActivity.class);
			startActivity(guide);
			finish();
		}
	}

	/**
	 * Uses reflection to create an array of the exact runtime type and size, because List.toArray
	 * needs a typed array to return String[]. An empty list gives a zero-length array.
	 */
	public static <T> T[] toArray(Class<T> cls, List<T> list) {
		return (T[]) list.toArray(((T[]) Array.newInstance(cls, list.size())));
	}

	/**
	 * Collects only the permissions not yet granted, out of the seven checked, and asks for them
	 * in a single request.
	 */
	final void requestPermissions() {
		List<String> permissions = new ArrayList<String>();
		if (!PermissionUtil.hasWifiStatePermission(this)) {
			permissions.add(Manifest.permission.ACCESS_WIFI_STATE);
		}

		if (!PermissionUtil.hasInternetPermission(this)) {
			permissions.add(Manifest.permission.INTERNET);
		}
		if (!PermissionUtil.hasLocationPermission(this)) {
			permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
		}
		if (!PermissionUtil.hasPhoneStatePermission(this)) {
			permissions.add(Manifest.permission.READ_PHONE_STATE);
		}
		if (!PermissionUtil.hasWriteStoragePermission(this)) {
			permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		if (!PermissionUtil.hasCoarseLocationPermission(this)) {
			permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
		}
		if (!PermissionUtil.hasNetworkStatePermission(this)) {
			permissions.add(Manifest.permission.ACCESS_NETWORK_STATE);
		}
		ActivityCompat.requestPermissions(this, toArray(String.class, permissions),
				PERMISSION_REQUEST_CODE);
	}

	/**
	 * A single denial is enough to show the settings dialog. An empty grantResults array counts as
	 * granted, because permission starts as PERMISSION_GRANTED.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
										   @android.support.annotation.NonNull String[] permissions,
										   @android.support.annotation.NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (PERMISSION_REQUEST_CODE == requestCode) {
			int permission = PackageManager.PERMISSION_GRANTED;
			for (int i : grantResults) {
				if (PackageManager.PERMISSION_DENIED == i) {
					permission = PackageManager.PERMISSION_DENIED;
				}
			}
			if (permission == PackageManager.PERMISSION_GRANTED) {
				splashView.enterMain();
				return;
			}
			showPermissionDialog();
		}
	}

	/**
	 * The user grants the permissions in the system settings; the splash closes meanwhile.
	 */
	final void onSettingsOpened() {
		finish();
	}

	/**
	 * The dialog asks the user to turn the permissions on in system settings; SplashDialogCallback
	 * handles the buttons.
	 */
	private void showPermissionDialog() {
		DialogUtils.showDialog(this, null, -1, false, false).showTitle("提示")
				.setMessage("权限申请在设置-应用-养车宝-权限中开启相关权限，以正常使用养车宝功能")
				.setOkButton("去设置")
				.setCancelButton("取消")
				.setCallback(new SplashDialogCallback(this));
	}

	/**
	 * Adds the version_name string resource in front of the package's versionName. Any failure
	 * prints the stack trace and falls back to an empty string.
	 */
	public String getVersionName() {
		try {
			PackageInfo info = getPackageManager()
					.getPackageInfo(this.getPackageName(), 0);
			String version = info.versionName;
			return getString(R.string.version_name) + version;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

}
