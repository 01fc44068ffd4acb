/*
 * Main tab screen hosted inside HomeActivityGroup. On creation it publishes itself through the
 * static instance, builds MainView, may open city selection, requests car data and sets image
 * display options. refreshUI compares the selected city and user id with the pair cached at the
 * last full load. It then either reloads car, banner and news together or, on a network reset,
 * reloads only the sections not yet loaded.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.location.LocationManager2;

import com.quameren.emaintain.data.UserSessionManager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.app.core.AppInitializer;
import com.quameren.emaintain.net.NetworkUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.Timer;

public class MainActivity extends Activity {
    public static final String TAG = MainActivity.class.getSimpleName();

    /**
     * This flag is static, so it survives recreation of this activity within the process, and
     * small-screen city selection is offered at most once per process.
     */
    private static boolean adShown = false;

    /**
     * Set in onCreate and read by HomeActivityGroup.updateTab, so that call needs this activity to
     * have been created first.
     */
    public static MainActivity instance;

	/**洗车1, 美容2, 保养3, 维修4*/
    public static int serviceType = 1;

    MainView mainView;
    
    DisplayImageOptions imageOptions;

	boolean introShown;
    boolean visible = true;
    private String cachedCityName;
    private String cachedUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	instance = this;
    	mainView = new MainView(this,this);
    	initOnFirstLaunch();
    	setContentView(mainView);
    	initImageOptions();
    }

	private void initOnFirstLaunch() {
		if(AppInitializer.isSmallScreen()){
        	if(!adShown){
        		startCitySelect();
        	}
        }
		loadAppData();
        
        adShown = true;
	}
    
    private void loadAppData() {
    	AppInitializer.requestCarDetail(new LoadDataCallback(this));
	}

	private void initImageOptions() {
		// RGB_565 uses 2 bytes per pixel instead of 4, which halves decoded bitmap memory but
		// drops alpha; the fade-in lasts 300 ms.
		imageOptions = new DisplayImageOptions.Builder()
			.cacheInMemory().cacheOnDisc()
			.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.displayer(new FadeInBitmapDisplayer(300))
			.build();
	}
    
    private boolean isUserChanged() {
		// currentUserId maps null to an empty string, so equals never receives null; cachedUserId
		// starts null, so the first check always reports a change.
		return !currentUserId().equals(cachedUserId);
	}
    
    /** 当前用户id，未登录时为空串 */
    private static String currentUserId() {
    	String userId = UserSessionManager.getCustomerId();
    	return userId == null ? "" : userId;
    }

    private boolean isCityChanged() {
    	// cachedCityName starts null, so the first refreshUI counts as a city change and loads
    	// everything; getSelectedCity must not return null here.
    	return !LocationManager2.getInstance().getSelectedCity().equals(cachedCityName);
	}

	/**
	 * 保存城市和用户id
	 */
	private void saveState() {
		cachedCityName = LocationManager2.getInstance().getSelectedCity();
		cachedUserId = currentUserId();
	}
    
    protected void startCitySelect() {
    	startActivityForResult(new Intent(this, SelectCityActivity.class), 16);
	}

	protected void refreshUI(boolean networkReset) {
		visible = true;
		boolean cityChanged = isCityChanged();
		boolean userChanged = isUserChanged();
		//显示城市，主页刷新
		String cityName = LocationManager2.getInstance().getSelectedCity();
		if(!TextUtils.isEmpty(cityName)){
			mainView.cityText.setText(cityName);
		} else {
			mainView.cityText.setText("");
		}
		// Example: the first onAttachedToWindow sees null caches, so all three sections load and
		// the pair is saved. A later refreshUI(false) with the same city and user loads nothing
		// and only refreshes the shown data when it is ready.
		if(cityChanged || userChanged){//城市改变或用户改变，重置所有数据
			mainView.loadCar();
	    	mainView.loadBanner();
			mainView.loadNews();
			saveState();
		} else {
			if(networkReset){
	    		//局部重置
				if(!mainView.isBannerLoaded()){
					mainView.loadBanner();
				}
				if(!mainView.isNewsLoaded()){
					mainView.loadNews();
				}
				if(!mainView.isCarLoaded()){
					mainView.loadCar();
				}
	    	}
		}
		if(mainView.isDataReady()){
			mainView.refreshData();
		}
	}
    
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Request code 16 matches startCitySelect; the view refreshes whatever the result code is,
		// including a cancel.
		case 16: // 选择城市返回
			mainView.refreshView();
			break;
		}
	}

    @Override
    public void onAttachedToWindow() {
    	super.onAttachedToWindow();
    	visible = true;
    	refreshUI(true);
    	mainView.refreshView();
    }

	@Override
	protected void onDestroy() {
		mainView.destroy();
		super.onDestroy();
	}

    @Override
    public void onDetachedFromWindow() {
    	super.onDetachedFromWindow();
    	visible = false;
    }

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	if (keyCode == KeyEvent.KEYCODE_BACK ) {
			return getParent().onKeyDown(keyCode, event); // 要调用父控件的onKeyDown，否则HomeActivityGroup的onKeyDown不会被调用
		}
		return super.onKeyDown(keyCode, event);
	}
    
	@Override
	protected void onRestart() {
		super.onRestart();
		if(mainView.needRefresh){
    		// User info syncs only when a network is present, but needRefresh is cleared either
    		// way, so an offline restart skips the sync until the flag is set again.
    		if (NetworkUtils.isNetworkAvailable(EmaintainApp.getInstance())
					|| NetworkUtils.isConnected(EmaintainApp.getInstance())) {
    			UserSessionManager.syncUserInfo(this);
    		}
    		mainView.needRefresh = false;
    	}
	}

	@Override
	protected void onStop() {
		super.onStop();
		visible = false;
	}
    
    @Override
    protected void onResume() {
    	super.onResume();
    	visible = true;
	}
    
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if(hasFocus && !introShown){
			// Each focus gain while introShown is false schedules one more task 800 ms later on a
			// new Timer, whose own thread runs WindowFocusTask off the UI thread.
			Timer timer = new Timer();
			timer.schedule(new WindowFocusTask(this), 800);//延迟启动
		}
	}
}
