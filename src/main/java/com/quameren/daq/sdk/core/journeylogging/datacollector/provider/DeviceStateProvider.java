/*
 * Tracks device state — network type, battery percentage, calls, headset, screen lock and charging
 * — and reports each change as a string code with a millisecond timestamp to one StateListener.
 * The connectivity and battery receivers are registered in the constructor and never unregistered
 * here. The headset, screen, charging and call listeners exist only between startListening and
 * stopListening. Network changes write JourneyUploadManager.wifiConnected and may start uploads.
 * Each battery broadcast compares the level to a threshold and starts or stops cell scanning, a
 * scheduled GPS hub task, or the current journey.
 */
package com.quameren.daq.sdk.core.journeylogging.datacollector.provider;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.quameren.daq.sdk.core.journeylogging.datacollector.a.JourneyUploadManager;
import com.quameren.daq.flosdk.enums.JourneyStartStopType;
import com.quameren.daq.sdk.motion.DelayedTaskScheduler;
import com.quameren.daq.sdk.positioning.WifiMonitor;
import com.quameren.daq.sdk.service.CoreService;
import com.quameren.daq.sdk.service.CstService;
import com.quameren.daq.sdk.util.DebugLog;
import com.quameren.daq.sdk.util.Logger2;
import com.quameren.daq.sdk.util.PreferenceUtil;

import java.util.Date;

/**
 * 设备状态信息
 */
public class DeviceStateProvider extends ProviderBase {
	private BroadcastReceiver connectivityReceiver, batteryLevelReceiver;
	private IntentFilter connectivityFilter;
	private ConnectivityManager connectivityManager;
	/**
	 * netType is compared to these three fields with != and ==, which works because netType is
	 * only ever assigned from them or from the literal "0". That literal is the same interned
	 * object as noNetworkState, so a first no-network broadcast counts as no change.
	 */
	private String noNetworkState = "0";
	private String mobileNetworkState = "1";
	private String wifiNetworkState = "2";
	private IntentFilter batteryLevelFilter;
	private String batteryLevel = "0";
	/**
	 * Compared against a 0–100 percentage. At the default of 0, no non-negative level falls below
	 * it, so the above-threshold path runs.
	 */
	private int batteryThreshold;
	private String phoningState = "0";
	private String screenLockedState = "0";
	/**
	 * Starts as null, so the first screen broadcast always notifies.
	 */
	private String lastScreenLocked;
	private BroadcastReceiver headsetReceiver;
	private String earphoneState = "0";
	private IntentFilter headsetFilter;
	private IntentFilter screenFilter;
	private BroadcastReceiver screenReceiver;
	private BroadcastReceiver chargingReceiver;
	private IntentFilter chargingFilter;
	private StateListener stateListener;
	private String netType = "0";
	private String chargingState = "0";
	private String lastChargingState = "0";
	private boolean listening = false;
	private PhoneCallListener phoneCallListener;

	public DeviceStateProvider(CoreService service) {
		super(service);
		connectivityFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		connectivityManager = (ConnectivityManager) service.getSystemService(Context.CONNECTIVITY_SERVICE);
		connectivityReceiver = new ConnectivityReceiver();
		// These two receivers stay registered for the life of the object, whatever the listening
		// state is.
		service.registerReceiver(connectivityReceiver, connectivityFilter);

		batteryLevelFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        batteryLevelReceiver = new BatteryLevelReceiver();
        // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current level at once and
        // runs the threshold logic during construction.
        service.registerReceiver(batteryLevelReceiver, batteryLevelFilter);
	}

	public void startListening() {
		// While false, connectivity changes still update flags and uploads but are not reported to
		// the listener.
		listening = true;
		// 开始监听充电器状态变化
		chargingFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		chargingReceiver = new ChargingReceiver();
		service.registerReceiver(chargingReceiver, chargingFilter);

		// 开始监听通话状态变化
		TelephonyManager mTelephonyMgr = (TelephonyManager) service.getSystemService(Context.TELEPHONY_SERVICE);
		phoneCallListener = new PhoneCallListener();
		mTelephonyMgr.listen(phoneCallListener, PhoneStateListener.LISTEN_CALL_STATE);

		// 开始监听耳机状态变化
		headsetFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
		headsetReceiver = new HeadsetReceiver();
		service.registerReceiver(headsetReceiver, headsetFilter);

		// 开始监听锁屏状态变化
		screenFilter = new IntentFilter();
		screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
		screenFilter.addAction(Intent.ACTION_USER_PRESENT);
		screenReceiver = new ScreenReceiver();
		service.registerReceiver(screenReceiver, screenFilter);
	}

	/**
	 * The new threshold takes effect on the next battery broadcast; nothing is re-evaluated here.
	 */
	public void setBatteryThreshold(int threshold) {
		this.batteryThreshold = threshold;
	}

	/**
	 * With no listener set, the change is dropped.
	 */
	private void notifyState(String action, String state) {
		if (stateListener != null) {
			stateListener.onStateChanged(new Date().getTime(), action, state);
		}
	}

	/**
	 * Only the four registrations from startListening are undone; the constructor's receivers keep
	 * running.
	 */
	public void stopListening() {
        service.unregisterReceiver(headsetReceiver);
        service.unregisterReceiver(screenReceiver);
        service.unregisterReceiver(chargingReceiver);
        ((TelephonyManager) service.getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneCallListener, PhoneStateListener.LISTEN_NONE);
		listening = false;
	}

	interface StateListener {
		void onStateChanged(long timestamp, String action, String state);
	}

	public void setStateListener(StateListener l) {
		this.stateListener = l;
	}

	private class ConnectivityReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			switch (intent.getAction()) {
				case ConnectivityManager.CONNECTIVITY_ACTION:
					NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
					if (networkInfo != null && networkInfo.isAvailable()) {
						switch (networkInfo.getType()) {
							case ConnectivityManager.TYPE_WIFI:
								// Only a change of type acts, so repeated wifi broadcasts do not
								// re-trigger an upload attempt.
								if (netType != wifiNetworkState) {
									Logger2.info("DeviceStateProvider", "》》》网络状态：wifi");
									DebugLog.write("》》》网络状态：wifi");
									JourneyUploadManager.wifiConnected = true;
									JourneyUploadManager.uploadPendingJourneys();
									WifiMonitor.getInstance().recordScan(0);
									netType = wifiNetworkState;
								}
								break;
							case ConnectivityManager.TYPE_MOBILE:
								if (netType != mobileNetworkState) {
									// Leaving wifi restarts the motion sensors. The same happens
									// when all networks are lost.
									if (netType == wifiNetworkState) { //从wifi断开时
										CstService.getServiceInstance().getCore().getJourneyLogger().getDataProvider().startCellScan();
									}
									Logger2.info("DeviceStateProvider", "》》》网络状态：mobile");
									DebugLog.write("》》》网络状态：mobile");
									JourneyUploadManager.wifiConnected = false;
									netType = mobileNetworkState;
								}
								break;
							default:
								break;
						}
					} else { // 当设备没有网络连接时
						// Losing every network after wifi restarts cell scanning, just as a switch
						// to mobile does.
						if (netType != noNetworkState) {
							if (netType == wifiNetworkState) { //从wifi断开时
								CstService.getServiceInstance().getCore().getJourneyLogger().getDataProvider().startCellScan();
							}
							Logger2.info("DeviceStateProvider", "》》》网络状态：没有网络");
							DebugLog.write("》》》网络状态：没有网络");
							JourneyUploadManager.wifiConnected = false;
							netType = noNetworkState;
						}
					}
					// This sits outside the change checks, so while listening every connectivity
					// broadcast is reported, even when the type is unchanged.
					if (listening) {
						notifyState("netType", netType);
					}
					break;
			}
		}
	}

	private class BatteryLevelReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
			int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
			// The percentage uses integer division: level 45 with scale 50 gives "90". A missing
			// scale counts as 100.
			batteryLevel = String.valueOf(level * 100 / scale);
			// Unlike the network state, the battery level is reported whether or not listening was
			// started.
			notifyState("battery", batteryLevel);
			if ((level * 100 / scale) < batteryThreshold) {
				onBatteryThreshold(false);
			} else {
				onBatteryThreshold(true);
			}
			Logger2.info("DeviceStateProvider", "》》》剩余电量:" + batteryLevel + "%");
		}
	}

	/**
	 * Runs on every battery broadcast, so the above-threshold branch repeats its start calls each
	 * time. It does nothing when the "isLog" preference is "0" (default "1"). Above the threshold
	 * while a journey is logging, nothing happens. Above it while idle, cell scanning starts and
	 * hub task 1005 is scheduled 4000 ms out. Below it, a logging journey is stopped; an idle one
	 * with cell scanning has its GPS disabled. In both below-threshold cases, task 1005 is
	 * cancelled, cell scanning stops and the hub history is cleared.
	 */
	private void onBatteryThreshold( Boolean aboveThreshold) {
		if (CstService.getServiceInstance() != null) {
			if ("0".equals(PreferenceUtil.getString(CstService.getServiceInstance(),"isLog","1"))) {
				return;
			}
			if (!aboveThreshold || !CstService.getServiceInstance().getCore().getJourneyLogger().isLogging()) {
				if (aboveThreshold) {
					CstService.getServiceInstance().getCore().getJourneyLogger().getDataProvider().startCellScan();
					DelayedTaskScheduler.getInstance().schedule(CstService.getServiceInstance().getCore().getJourneyLogger().getGpsMonitor().getHub(), 1005, 4000L);
				} else {
					if (CstService.getServiceInstance().getCore().getJourneyLogger().isLogging()) {
						CstService.getServiceInstance().getCore().getJourneyLogger().stopJourney(JourneyStartStopType.AUTO);
					} else {
						if (CstService.getServiceInstance().getCore().getJourneyLogger().getDataProvider().isCellScanning()) {
							CstService.getServiceInstance().getCore().getJourneyLogger().getGpsMonitor().disableGps();
						}
					}
					DelayedTaskScheduler.getInstance().cancel(1005);
					CstService.getServiceInstance().getCore().getJourneyLogger().getDataProvider().stopCellScan();
					CstService.getServiceInstance().getCore().getJourneyLogger().getGpsMonitor().getHub().clearHistory();
				}
			}
		}
	}

	class PhoneCallListener extends PhoneStateListener {
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			// Only going off-hook is reported. The return to idle resets the field silently, and
			// ringing is ignored.
			if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
				phoningState = "1";
				notifyState("phoning", phoningState);
			} else if (state == TelephonyManager.CALL_STATE_IDLE) {
				phoningState = "0";
			}
		}
	}

	public class HeadsetReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A "state" value other than 0 or 1 keeps the previous earphone state but still
			// reports it.
			if (intent.hasExtra("state")) {
				if (intent.getIntExtra("state", 0) == 0) {
					earphoneState = "0";
					Logger2.info("DeviceStateProvider", "》》》耳机：拔出耳机");
				} else if (1 == intent.getIntExtra("state", 0)) {
					Logger2.info("DeviceStateProvider", "》》》耳机：插入耳机");
					earphoneState = "1";
				}
				notifyState("earphone", earphoneState);
			}
		}
	}

	private class ScreenReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
				Logger2.info("DeviceStateProvider", "》》》是否锁屏：开屏");
			} else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
				screenLockedState = "1";
				Logger2.info("DeviceStateProvider", "》》》是否锁屏：锁屏");
				DebugLog.write("》》》是否锁屏：锁屏");
			} else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
				screenLockedState = "0";
				Logger2.info("DeviceStateProvider", "》》》是否锁屏：解锁");
				DebugLog.write("》》》是否锁屏：解锁");
			}
			// Only a change from the last reported value is forwarded.
			if (!screenLockedState.equals(lastScreenLocked)) {
				notifyState("screenLocked", screenLockedState);
				Logger2.info("DeviceStateProvider", "》》》是否锁屏：" + screenLockedState);
				lastScreenLocked = screenLockedState;
			}
		}
	}

	private class ChargingReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// 获取状态
			int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
			// Only BATTERY_STATUS_CHARGING counts as "1". Full, discharging, not charging and a
			// missing extra (-1) all give "0".
			if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
				Logger2.info("DeviceStateProvider", "》》》是否充电：充电");
				chargingState = "1";
			} else {
				Logger2.info("DeviceStateProvider", "》》》是否充电：断开电源");
				chargingState = "0";
			}
			// Both values are only ever "0" or "1", so this reduces to "state differs from last".
			// For example, last "0" and now "1" notifies, which filters out the many level-only
			// battery broadcasts.
			if (!("1".equals(lastChargingState) && "1".equals(chargingState)) && !("0".equals(lastChargingState) && "0".equals(chargingState))) {
				notifyState("charging", chargingState);
				lastChargingState = chargingState;
			}
		}
	}
}
