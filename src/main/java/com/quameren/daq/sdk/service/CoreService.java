/*
 * Runs an abstract background service that builds a CoreController in onCreate, then on each start
 * command marks the core ready, moves itself to the foreground with a notification and sends a
 * broadcast. Binding isn't supported, because onBind returns null. Subclasses reach the controller
 * through getCore, which is null before onCreate and after onDestroy. Returning START_STICKY lets
 * the system recreate the service after the process is killed.
 */
package com.quameren.daq.sdk.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;

import com.quameren.daq.sdk.core.CoreController;
import com.quameren.daq.sdk.util.Logger2;
import com.quameren.daq.sdk.util.PreferenceUtil;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 核心服务
 */
public abstract class CoreService extends Service {

	private CoreController core;// 核心管理器

	/**
	 * Set false by the constructor and by onCreate, and true only in onStartCommand;
	 * getCoreIsReady hands out this same AtomicBoolean, so holders see later changes.
	 */
	private AtomicBoolean coreReady; // 核心管理器就绪标志

	public CoreService() {
		super();
		coreReady = new AtomicBoolean(false);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		Logger2.debug("CoreService", "onCreate");
		coreReady.set(false);
		this.core = new CoreController(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		coreReady.set(true);
		buidNotification();
		Logger2.debug("CoreService", "onStartCommand");
		Logger2.debug("CoreService", "onStartCommand2");
		sendBroadcast(new Intent("com.quameren.daq.example.netChangReceiver"));

		// With START_STICKY the system may call onStartCommand again with a null intent after
		// recreating the service.
		return START_STICKY;
	}

	public CoreController getCore() {
		return core;
	}

	public AtomicBoolean getCoreIsReady() {
		return coreReady;
	}

	@Override
	public void onDestroy() {
		Logger2.debug("CoreService", "onDestroy");
		core.stopCollecting();
		core = null;
		stopForeground(true);
		super.onDestroy();
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void buidNotification() {
		Notification.Builder builder = new Notification.Builder(getApplicationContext());
		// The icon resource ids are read from preferences under "largeIcon" and "smallIcon" and
		// are 0 when those keys were never written.
		builder.setLargeIcon(
				BitmapFactory.decodeResource(this.getResources(),
						PreferenceUtil.getInt(CoreService.this, "largeIcon", 0)))
				.setContentTitle("ubisdk")
				.setSmallIcon(PreferenceUtil.getInt(this, "smallIcon", 0))
				.setContentText("ubisdk服务开启状态")
				// 设置上下文内容
				.setWhen(System.currentTimeMillis()).setOngoing(false);
		Notification notification = builder.build();
		startForeground(110, notification);
	}
}
