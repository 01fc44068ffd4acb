/*
 * Keeps one process-wide location state: the user's chosen service city, the last located city
 * with its coordinates, and a location SDK client that feeds fixes into the inner receiver.
 * Callers register one-shot listeners through startLocation. The receiver stores each fix whose
 * city is non-empty, notifies and clears the listeners, then stops and discards the client. Fixes
 * without a city count as retries, and past the limit the listeners get a failure and, if an
 * activity was passed, the user sees a GPS, network or generic prompt. The chosen city and
 * coordinates persist in the user preferences through saveLocation and loadLocation.
 */
package com.quameren.emaintain.data.location;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.net.NetworkUtils;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.utils.AppUtils;
import com.quameren.emaintain.utils.LogUtil;
import com.quameren.emaintain.utils.PreferenceHelper;

import java.util.concurrent.CopyOnWriteArrayList;

public class LocationManager2 {
	public static final String TAG = "qqqqqq";
    public static final String DEFAULT_CITY = "北京";
    /**
     * Preference keys shared by loadLocation and saveLocation; coordinates are stored as decimal
     * strings under them.
     */
    public static final String KEY_CITY = "locationCity";
    public static final String KEY_LATITUDE = "locationLat";
    public static final String KEY_LONGITUDE = "locationLon";

    /**
     * Fallback coordinates used until loadLocation restores saved ones or a fix arrives;
     * saveLocation writes them out even if no fix has replaced them.
     */
    public static final double DEFAULT_LATITUDE = 20;
    public static final double DEFAULT_LONGITUDE = 120;

    /**
     * 定位管理单例
     * @return
     * LocationManager2
     */
    public static final LocationManager2 getInstance(){
    	// The holder class is initialized on the first call, so the instance is created lazily and
    	// once under the JVM's class-initialization guarantee.
    	return SingletonHolder.INSTANCE;
    }

    private static final class SingletonHolder {
    	private static final LocationManager2 INSTANCE = new LocationManager2();
    }

    /**用户选定的城市*/
    private String selectedCity = DEFAULT_CITY;
    /**当前所在的城市*/
    private String locatedCity;
    private double latitude = DEFAULT_LATITUDE;
    private double longitude = DEFAULT_LONGITUDE;
    //海拔
    private double altitude;

    /**
     * Null until startLocation runs initClient, and set back to null by stopLocation and when a
     * started client is replaced by one with a new option.
     */
    private LocationClient client;

    /**
     * One receiver is registered on every client this class creates, so its activity field
     * survives client replacement.
     */
    private LocationReceiver receiver = new LocationReceiver();
    /**
     * Listeners are one-shot: notifyLocated and notifyFailed clear the list after calling them,
     * and addCallback keeps entries unique.
     */
    private CopyOnWriteArrayList<LocationListener2> callbacks = new CopyOnWriteArrayList<LocationListener2>();

    /**
     * Set true by GpsSettingsListener when the user chooses to open settings; only the setter
     * changes it here.
     */
    private boolean settingsOpened;
    /**
     * Counts city-less fixes in the current run; initClient resets it on each start.
     */
    private int retryCount;
    private static final int MAX_RETRY_COUNT = 8;

    private LocationManager2() {
    }

	/**
	 * 加载上次选定的位置信息
	 * void
	 */
	public void loadLocation() {
		PreferenceHelper helper = UserSessionManager.getUserPrefs();
		String city = helper.getString(KEY_CITY, null);
		// Coordinates are read only when a city was saved; Double.valueOf throws on a malformed
		// stored string.
		if (!TextUtils.isEmpty(city)) {
			selectedCity = city;

			String str = helper.getString(KEY_LATITUDE, String.valueOf(DEFAULT_LATITUDE));
			double lat = Double.valueOf(str);
			// A stored value that is zero or negative leaves the current value, e.g. a saved
			// "-33.9" keeps the default 20.0.
			if (lat > 0) {
				latitude = lat;
			}

			str = helper.getString(KEY_LONGITUDE, String.valueOf(DEFAULT_LONGITUDE));
			double lon = Double.valueOf(str);
			if (lon > 0) {
				longitude = lon;
			}
		}
	}

    public void saveLocation() {
    	PreferenceHelper helper = UserSessionManager.getUserPrefs();
        helper.putString(KEY_CITY, selectedCity);
        // Concatenation writes Double.toString text, which loadLocation reads back with
        // Double.valueOf.
        helper.putString(KEY_LATITUDE, "" + latitude);
        helper.putString(KEY_LONGITUDE, "" + longitude);
        helper.commit();
    }

    /**
     * The first call builds a client with buildOption; later calls keep the existing client unless
     * an option is given, in which case a started client is stopped and a new client is built with
     * that option and the same receiver. Synchronized so two concurrent starts do not both create
     * a client.
     */
    private synchronized void initClient(Context context, LocationClientOption mOpt) {
    	 retryCount = 0;
    	if (client == null) {
    		client = new LocationClient(context);
    		client.registerLocationListener(receiver);
    		LocationClientOption option = buildOption();
    		client.setLocOption(option);
    	} else if(mOpt != null){
    		if(client.isStarted()){
    			client.stop();
    			client = null;
    		}
    		client = new LocationClient(context);
    		client.registerLocationListener(receiver);
    		client.setLocOption(mOpt);
    	}
    }

    /**
     * GPS设定
     * @return
     * LocationClientOption
     */
    public LocationClientOption buildOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Fixes arrive in the bd09ll coordinate system, so the stored latitude and longitude are
        // in that system too.
        option.setCoorType("bd09ll");
        // A scan span of 1000 ms asks the SDK for a fix every second until the client is stopped;
        // the receiver stops it after the first fix with a city.
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        return option;
    }

    public void startLocation(LocationListener2 locationListener) {
    	startLocation(locationListener, null);
    }

    public LocationClient startLocation(LocationListener2 locationListener, Activity activity) {
        return startLocation(locationListener, null, activity);
    }

    public LocationClient startLocation(LocationListener2 locationListener,
    		LocationClientOption mOpt, Activity activity) {
        // The activity is stored first so a later failure can show its prompt on it; with null the
        // prompts are skipped but listeners still get onLocationFailure.
        receiver.setActivity(activity);
        if(locationListener != null){
        	addCallback(locationListener);
        }
        initClient(EmaintainApp.getInstance(), mOpt);
        // An already started client is asked for one more fix instead of being restarted.
        if (!client.isStarted()) {
            client.start();
        } else {
            requestLocation();
        }
        return client;
    }

    /**
     * Needs a prior startLocation, since client is only created there and stopLocation sets it
     * back to null.
     */
    public void requestLocation() {
        client.requestLocation();
    }

    public void stopLocation() {
    	// Only a started client is stopped, and callbacks are cleared only in that case.
    	if (client != null && client.isStarted()) {
            client.stop();
            client = null;
            clearCallbacks();
        }
    }

    /**
     * 显示GPS设定对话框
     * @param activity
     * void
     */
    public void showGpsDialog(final Activity activity) {
        // Returns without a dialog when the activity is already finishing.
        synchronized (activity) {
            if (activity.isFinishing()) {
                return;
            }
        }
        // On confirm the GpsSettingsListener opens the system location settings and marks
        // settingsOpened.
        DialogUtils
        	.showDialog(activity, false)
        	.showTitle("定位设置")
        	.setMessage("为了给您提供更好更精准的服务，建议您打开GPS，是否现在去打开？")
        	.setOkButton("去设置")
        	.setCancelButton("算了")
        	.setCallback(new GpsSettingsListener(this));
    }

    /**
     * 判断当前位置是否属于所选定城市
     * @return
     * boolean
     */
    public boolean isLocatedInCity() {
    	if(TextUtils.isEmpty(selectedCity)){//没选定城市
        	return false;
		}
        // Prefix match: a located "北京市" with selected "北京" gives true; a null located city gives
        // false.
        return locatedCity != null && locatedCity.startsWith(selectedCity);
    }

    /**
     * 判断所选定城市是否包含指定的城市名
     * @return
     * boolean
     */
    public boolean matchesSelectedCity(String city) {
    	if(TextUtils.isEmpty(selectedCity)){//没选定城市
        	return false;
		}
        // Substring test on the selected city, e.g. selected "北京" matches both "北京" and "北".
        return selectedCity.contains(city);
    }

    public String getSelectedCity() {
    	LogUtil.info(TAG, "selectCity->" + selectedCity);
        return selectedCity;
    }

    /**
     * 直接设置城市
     * @param selectedCity
     * void
     */
    public void setSelectedCity(String selectedCity) {
    	LogUtil.info("setSelectCity", "设置当前服务城市为：" + selectedCity);

        // Every "市" is removed before storing, so "上海市" becomes "上海" and stays a prefix of "上海市"
        // for isLocatedInCity; saving right away persists it with the current coordinates.
        this.selectedCity = selectedCity.replace("市", "");
        saveLocation();
    }

    public String getLocatedCity() {
    	LogUtil.info(TAG, "locationCity->" + locatedCity);
        return locatedCity;
    }

    public double getLatitude() {
    	LogUtil.info(TAG, "curLat->" + latitude);
        return latitude;
    }

    public double getLongitude() {
    	LogUtil.info(TAG, "curLon->" + longitude);
        return longitude;
    }

    /**
     * 获取海拔
     * @return
     * double
     */
    public double getAltitude(){
    	LogUtil.info(TAG, "curAlt->" + altitude);
        return altitude;
    }

    /**
     * 当前位置（纬度、经度）
     */
    public BDLocation getLocation() {
        // A fresh object carrying only latitude and longitude; city, address and altitude are not
        // set.
        BDLocation location = new BDLocation();
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    /**
     * 获取当前位置
     * @return
     * LatLng
     */
    public LatLng getLatLng() {
    	LogUtil.info(TAG, "current location Lat：" + latitude
                + ", Lon：" + longitude);
        return new LatLng(latitude, longitude);
    }

    public boolean getSettingsOpened() {
        return settingsOpened;
    }

    public void setSettingsOpened(boolean b) {
        settingsOpened = b;
    }

    public boolean hasLocatedCity() {
        return !TextUtils.isEmpty(locatedCity);
    }

    public void addCallback(LocationListener2 callback) {
        if(!callbacks.contains(callback)){
            callbacks.add(callback);
        }
    }

    public void removeCallback(LocationListener2 callback) {
        callbacks.remove(callback);
    }

    public void clearCallbacks() {
        callbacks.clear();
    }

    private void notifyLocated(BDLocation location) {
        int count = callbacks.size();
        // Every listener gets the same location object, and a listener must register again for the
        // next start because the list is cleared afterwards.
        for (int i = 0; i < count; i++) {
        	callbacks.get(i).onLocationSuccess(location);
        }
        clearCallbacks();
    }

    private void notifyFailed(BDLocation location) {
        int count = callbacks.size();
        for (int i = 0; i < count; i++) {
            callbacks.get(i).onLocationFailure(location);
        }
        clearCallbacks();
    }

    /**
     * Writes SDK fixes straight into the outer manager's fields and drives the retry and failure
     * logic.
     */
    private class LocationReceiver implements BDLocationListener {
        private Activity activity;

        public void setActivity(Activity a) {
            activity = a;
        }

		@Override
		public void onReceiveLocation(BDLocation location) {
			if(location != null){
				String str = location.getCity();
				// A fix counts as success only when it has a city name; coordinates of city-less
				// fixes are not stored.
				if(!TextUtils.isEmpty(str)){//当前定位城市不为空
					locatedCity = str;
					latitude = location.getLatitude();
					longitude = location.getLongitude();
					altitude = location.getAltitude();
					LogUtil.debug(TAG, "current location Lat：" + latitude + ", Lon：" + longitude);
					// Dropped after success, so the receiver no longer holds the activity.
					activity = null;

					notifyLocated(location);
					// Stopping discards the client, so the next startLocation builds a new one
					// through initClient.
					stopLocation();
				}else{
					retryCount++;
					// With MAX_RETRY_COUNT at 8, the ninth city-less fix in a run lands here; the
					// counter is reset so the next run starts from zero.
					if(retryCount > MAX_RETRY_COUNT){//多次定位无效
						retryCount = 0;
						if (activity != null) {
							// Prompt choice: GPS off shows the settings dialog, GPS on without
							// network shows the no-network tip, otherwise a short toast.
							if (!AppUtils.isGpsEnabled(EmaintainApp.getInstance())) {
								getInstance().showGpsDialog(activity);
							} else {
								if (!NetworkUtils.isNetworkAvailable(EmaintainApp.getInstance())) {
									DialogUtils.showNoNetTip();
								} else {
									ToastUtil.showToastDefault("定位无效");

								}
							}
							activity = null;
						}
						// Listeners get the failure even when no activity was set.
						notifyFailed(location);
						stopLocation();
					}
				}
			}
		}

		public void onLocated(BDLocation location) {

		}
	}
}
