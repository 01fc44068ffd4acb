/*
 * Hosts the main screen, a sliding menu holding HomeLeftMenuFragment beside HomeContentFragment.
 * Lifecycle, window focus and key events are passed on to the content fragment, and restart also
 * reaches the left menu. onCreate builds the menu and either adds both fragments or, after
 * recreation, looks them up, recovering the content fragment from the reference stored in
 * onSaveInstanceState. On resume, push-notification extras switch the content page. Preferences
 * limit a menu call to once per day and gate a red-package request. Back asks for exit
 * confirmation, and a volume-key pattern can open the crash info screen.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.R;
import com.quameren.emaintain.app.core.AppInitializer;
import com.quameren.emaintain.app.core.MainThreadHelper;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.RedPackageMsgBoxData;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.startup.ShareHelper;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.fragment.HomeContentFragment;
import com.quameren.emaintain.ui.fragment.HomeLeftMenuFragment;
import com.quameren.emaintain.utils.DateUtils2;
import com.quameren.emaintain.utils.LogUtil;
import com.quameren.emaintain.utils.PreferenceHelper;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.umeng.socialize.sso.UMSsoHandler;

public class HomeActivity extends BaseActivityManager {

	/**
	 * Set to the most recently created instance in onCreate; nothing in this class clears it.
	 */
	public static HomeActivity instance;

	/**
	 * Serves as the log tag and as the Bundle key under which the content fragment reference is
	 * saved and restored.
	 */
	public static final String TAG =
			HomeActivity.class.getSimpleName();

	protected SlidingMenu slidingMenu;

	protected HomeContentFragment contentFragment;

	protected HomeLeftMenuFragment leftMenuFragment;

	protected RedPackageMsgBoxData msgBoxData = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_home_content_frame);
		instance = this;
		EmaintainApp.getInstance().registerActivity(this);
		// configure the SlidingMenu
		slidingMenu = new SlidingMenu(this);
		slidingMenu.d(0);
		slidingMenu.l(0);
		// The argument is one sixth of the screen width, so a 1080-pixel-wide screen gives 180.
		slidingMenu.e((1 * (AppInitializer
				.getScreenWidth(this))) / 6);
		slidingMenu.b(0.35f);
		slidingMenu.b(R.layout.fragment_main_leftmenu);
		slidingMenu.a(R.layout.fragment_home_content_frame);

		// 初始化左侧菜单和内容fragment
		FragmentManager fm = this.getSupportFragmentManager();
		// A null bundle means a fresh start, so both fragments are added in one transaction. On
		// recreation the manager has already re-attached them, and adding them again would put
		// duplicates in the containers.
		if (savedInstanceState == null) {
			FragmentTransaction transaction = fm.beginTransaction();
			leftMenuFragment = new HomeLeftMenuFragment();
			transaction.add(R.id.home_slidmenu_leftmenu,
					leftMenuFragment);
			contentFragment = new HomeContentFragment();
			transaction.add(R.id.home_slidmenu_content,
					contentFragment);
			transaction.commit();
		} else {
			// The fragment manager has restored both fragments from the saved state.
			leftMenuFragment = (HomeLeftMenuFragment) fm
					.findFragmentById(R.id.home_slidmenu_leftmenu);
			// onRestoreInstanceState later runs restoreContent again with the same bundle and
			// reads the same reference.
			restoreContent(savedInstanceState);
		}

		// 侧滑动菜单
		slidingMenu.attachToActivity(this,
				1);
		// 各种事件监听器
		slidingMenu
				.a(new HomeMenuOpenListener(this));
		slidingMenu
				.a(new HomeMenuCloseListener(this));
	}

	/**
	 * The flag defaults to true when it has never been written, and the request is also skipped
	 * while no user info id is present.
	 */
	public void maybeShowHongBao() {
		boolean isNeedHome = PreferenceHelper.getInstance().getBoolean(
				"IS_1ST_SHOW_HONG_BAO",
				true);
		if (isNeedHome) {
			String userId = UserSessionManager.getUserInfoId();
			if(!TextUtils.isEmpty(userId))
				requestHongBao();
		}
	}

	public void requestHongBao() {
		ApiClient.SINGLETON.requestRedPackage(
				UserSessionManager.getUserInfoId(),
				new RedPackageCallback(this));
	}

	/**
	 * The menu call with true runs at most once per calendar day. The stored time starts at -1,
	 * meaning never, and is rewritten only when the call is made.
	 */
	final void checkMenuDrawer() {
		long lastShowedTs = PreferenceHelper.getInstance()
				.getLong("SP_K_SHOW_MENUDRAWER_LAST_TIME", -1L);
		long currentTs = System.currentTimeMillis();
		if (shouldShowMenuDrawer(
				lastShowedTs,
				currentTs)) {
			slidingMenu.c(true);
			PreferenceHelper.getInstance().putLong(
					"SP_K_SHOW_MENUDRAWER_LAST_TIME",
					currentTs);
		}
	}

	private void handlePushExtras() {
		// Each push extra counts only when its value equals its own key string. Radio clicks are
		// skipped when the radio view is null.
		String handPock = getIntent().getStringExtra("h");
		if ("h".equals(handPock)
				&& (contentFragment.maintainHistoryRadio != null)) {
			contentFragment.maintainHistoryRadio
					.performClick();
		}
		String v = getIntent().getStringExtra("v");
		// For "v", the city-check flag depends on centerRadio, but the center page is shown either
		// way.
		if ("v".equals(v)) {
			if (contentFragment.centerRadio != null)
				contentFragment.setNeedCityCheck(true);
			contentFragment.showCenterPage();
		}
		String o = getIntent().getStringExtra("01");
		if ("01".equals(o)
				&& (contentFragment.mainRadio != null)) {
			contentFragment.mainRadio.performClick();
		}
	}

	/**
	 * -1 gives true. 23:50 yesterday against 00:10 today gives true because the days differ, while
	 * two times on the same day give false.
	 */
	private boolean shouldShowMenuDrawer(long lastShowedTs,
			long currentTs) {
		return (lastShowedTs == -1)
				|| !DateUtils2.isSameDay(
						lastShowedTs, currentTs);
	}

	public void toggleMenu() {
		slidingMenu.i();
	}

	@Override
	protected void onActivityResult(int requestCode,
			int resultCode, Intent data) {
		super.onActivityResult(requestCode,
				resultCode, data);
		// Code 101 refreshes the left menu. Any other code goes to the SSO handler registered for
		// it, if there is one.
		if (requestCode == 101) {
			leftMenuFragment.refresh();
		} else {
			// SSO登录的回调
			UMSsoHandler uiHandler = ShareHelper.getSocialService()
					.getConfig()
					.getSsoHandler(requestCode);
			if (uiHandler != null) {
				uiHandler.authorizeCallBack(requestCode, resultCode, data);
			}
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		contentFragment.onActivityRestart();
		leftMenuFragment.onActivityRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		contentFragment.onActivityResume();
		Intent intent = getIntent();
		boolean bCheckPush = intent.getBooleanExtra(
				"from_to_push",
				false);
		// getIntent() keeps returning the launching intent, so while from_to_push is true the
		// extras are re-applied on every resume, not only the first.
		if (bCheckPush)
			handlePushExtras();
	}

	@Override
	protected void onPause() {
		super.onPause();
		contentFragment.onActivityPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		contentFragment.onActivityStop();
	}

	@Override
	protected void onDestroy() {
		// The content fragment is told before the activity's own teardown in super.onDestroy.
		contentFragment.onActivityDestroy();
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		FragmentManager mgr = getSupportFragmentManager();
		// The same TAG key is read back by restoreContent.
		if (contentFragment != null)
			mgr.putFragment(outState,
					TAG,
					contentFragment);
	}

	@Override
	protected void onRestoreInstanceState(
			Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		restoreContent(savedInstanceState);
	}

	private void restoreContent(Bundle savedInstanceState) {
		FragmentManager mgr = getSupportFragmentManager();
		FragmentTransaction trans = mgr
				.beginTransaction();
		// With a bundle, only the saved reference is read and the begun transaction is never
		// committed. Without one, a new content fragment is added and committed.
		if (savedInstanceState != null) {
			contentFragment = (HomeContentFragment) mgr
					.getFragment(savedInstanceState,
							TAG);
		} else {
			contentFragment = new HomeContentFragment();
			trans.add(
					R.id.home_slidmenu_content,
					contentFragment);
			trans.commit();
		}
	}

	@Override
	public void onWindowFocusChanged(
			boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		contentFragment.onActivityWindowFocusChanged(hasFocus);
		// Posted on every focus change, gained or lost, so HomeStartupRunnable runs 500 ms after
		// each one.
		MainThreadHelper.postDelayed(
				new HomeStartupRunnable(this),
				500L);
	}

	@Override
	public boolean onKeyDown(int keyCode,
			KeyEvent event) {
		// The content fragment sees each key first, and only keys it leaves unhandled reach the
		// exit dialog or the default handling.
		if (!contentFragment.handleKeyDown(keyCode, event)) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				DialogUtils
						.showDialog(this)
						.showTitle("退出程序")
						.setMessage("确定要退出应用吗？")
						.setOkButton("确定")
						.setCancelButton("取消")
						.setCallback(new HomeDialogCallback(
								this));
				// Consuming back keeps the activity open until the dialog callback acts.
				return true;
			} else
				return super.onKeyDown(keyCode,
						event);
		} else
			return true;
	}

	/**
	 * Progress of the up, down, up, down sequence; a flag is set only when every earlier step is
	 * already set.
	 */
	private boolean volumeUpOne = false;
	private boolean volumeUpTwo = false;
	private boolean volumeDownOne = false;
	private boolean volumeDownTwo = false;

	// 音量键按上、下、上、下的顺序按下时打开崩溃信息页
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		int keyCode = event.getKeyCode();
		if (keyCode == KeyEvent.KEYCODE_VOLUME_UP
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			LogUtil.debug(TAG,
					"KEYCODE_VOLUME_UP");
			// Up, then down, then up sets volumeUpTwo. Up, up, or up, down, up, up clears all
			// progress instead.
			if (!volumeUpOne) {
				volumeUpOne = true;
			} else if (volumeUpOne
					&& volumeDownOne) {
				if (volumeUpTwo) {
					resetVolumeKeys();
					return super
							.dispatchKeyEvent(event);
				} else
					volumeUpTwo = true;
			} else {
				resetVolumeKeys();
			}
			return super.dispatchKeyEvent(event);
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			LogUtil.debug(TAG,
					"KEYCODE_VOLUME_DOWN");
			// A down counts only after up (first down) or after up, down, up (second down). Any
			// other down, such as one pressed first, clears progress.
			if (!volumeDownOne && volumeUpOne)
				volumeDownOne = true;
			else if (volumeUpOne
					&& volumeDownOne
					&& volumeUpTwo)
				volumeDownTwo = true;
			else
				resetVolumeKeys();
			// The full pattern always clears the flags, but the crash screen opens only when
			// logging is enabled. Every branch still passes the event to super.
			if (volumeUpOne && volumeUpTwo
					&& volumeDownOne && volumeDownTwo) {
				resetVolumeKeys();
				if (LogUtil.isLoggable()) {
					Intent intent = new Intent(this,
							SeeCrashInfoActivity.class);
					startActivity(intent);
				}
			}
			return super.dispatchKeyEvent(event);
		}
		return super.dispatchKeyEvent(event);
	}

	private void resetVolumeKeys() {
		volumeUpOne = false;
		volumeUpTwo = false;
		volumeDownOne = false;
		volumeDownTwo = false;
	}
}
