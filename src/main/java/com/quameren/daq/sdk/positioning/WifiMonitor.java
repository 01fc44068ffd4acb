/*
 * Uses Wi-Fi to decide whether the device sits at a known place. recordScan(0) stores a baseline
 * scan, persists it through ObjectCacheUtil and looks up the visit count of the connected BSSID. A
 * count above 2 stops the journey or GPS together with the cell scan; otherwise GPS starts along
 * with a one-minute check. Fixes reach the static lastLocation and accumulatedDistance through
 * LocationAdapter, and onTimeout uses them to decide whether to count a visit before resetState
 * stops GPS. recordScan with any other position fills latestScan, which isSameEnvironment compares
 * with the baseline.
 */
package com.quameren.daq.sdk.positioning;

import android.content.Context;
import android.location.Location;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.quameren.daq.sdk.db.WifiInFo;
import com.quameren.daq.sdk.db.WifiInFoDao;
import com.quameren.daq.sdk.entity.WifiInfo;
import com.quameren.daq.flosdk.enums.JourneyStartStopType;
import com.quameren.daq.sdk.motion.DelayedTaskScheduler;
import com.quameren.daq.sdk.service.CstService;
import com.quameren.daq.sdk.util.ConnectivityState;
import com.quameren.daq.sdk.util.DebugLog;
import com.quameren.daq.sdk.util.Logger2;
import com.quameren.daq.sdk.util.ObjectCacheUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WifiMonitor implements DelayedTaskScheduler.ScheduledTask
{
	/**
	 * Created lazily by getInstance, and every caller of getInstance shares this one object.
	 */
	private static WifiMonitor instance = null;

	/**
	 * Stays null when no CstService instance exists at construction.
	 */
	private WifiManager wifiManager;
	private WifiInfo savedScan;
	private WifiInfo latestScan;
	/**
	 * Scratch counter for isSameEnvironment, reset to 0 after each comparison.
	 */
	private int sameApCount = 0;
	/**
	 * Set by recordScan(0), used as the key by recordWifiVisit and cleared by resetState.
	 */
	private String currentBssid = null;
	/**
	 * Stops startGps from creating a second GpsProvider2 until resetState clears the flag.
	 */
	private boolean gpsStarted = false;
	GpsProvider2 gpsProvider;
	/**
	 * Counts onTimeout calls since the last reset; a fourth call that is still within 30 m records
	 * a visit.
	 */
	private int stationaryCount;
	/**
	 * Static so that LocationAdapter can update them; resetState zeroes both.
	 */
	static float accumulatedDistance;
	static Location lastLocation;


	private WifiMonitor()
	{
		if(CstService.getServiceInstance()!=null){
			wifiManager = (WifiManager) CstService.getServiceInstance().getSystemService(
					Context.WIFI_SERVICE);
		}

	}

	public static WifiMonitor getInstance()
	{
		if (instance == null)
		{
			instance = new WifiMonitor();
		}
		return instance;
	}

	public void recordScan(int position)
	{
		// With Wi-Fi off, the scan for that slot is cleared. A cleared latestScan makes
		// isSameEnvironment return false, while a cleared savedScan is reloaded from the cache
		// there.
		if (!wifiManager.isWifiEnabled())
		{
			if (position == 0)
			{
				savedScan = null;
			}
			else
			{
				latestScan = null;
			}
		}
		else
		{
			android.net.wifi.WifiInfo info = wifiManager.getConnectionInfo();
			String bssid = null;

			if (info != null)
			{
				bssid = info.getBSSID();
				Logger2.debug("WifiMonitor","BSSID="+bssid);
				DebugLog.logWifi("BSSID="+bssid);
			}

			// The connected BSSID goes first, followed by every other scanned BSSID that differs
			// from it; null entries are skipped.
			ArrayList<String> al = new ArrayList<>();
			if (bssid != null)
			{
				al.add(bssid);
				if (position == 0)
				{
					currentBssid = bssid;
					Logger2.debug("WifiMonitor","BSSID2="+bssid);
					if (CstService.getServiceInstance() != null) {
						WifiInFo dbwifi = CstService.getServiceInstance().getCore()
								.getWifiInFoDao().load(bssid);
						if (dbwifi != null ) {
							// A count above 2, meaning three or more recorded visits, marks a
							// known place. A running journey is stopped, otherwise GPS is disabled
							// if cell scanning is on, and cell scanning is stopped in both cases.
							if (dbwifi.getCount() > 2)
							{
								Logger2.debug("WifiMonitor","已经有三次相同WIFI环境，关闭gsensor");
								DebugLog.logWifi("已经有三次相同WIFI环境，关闭gsensor");
								if (CstService.getServiceInstance().getCore().getJourneyLogger().isLogging())
								{
									CstService.getServiceInstance().getCore().getJourneyLogger().stopJourney(JourneyStartStopType.AUTO);
								}
								else if(CstService.getServiceInstance().getCore().getJourneyLogger().getDataProvider().isCellScanning()){
									CstService.getServiceInstance().getCore().getJourneyLogger().getGpsMonitor().disableGps();
								}

								CstService.getServiceInstance().getCore().getJourneyLogger().getDataProvider().stopCellScan();
							}else {
								startGps();
							}
						}else {
							startGps();
						}

					}

				}
			}
			List<ScanResult> results = wifiManager.getScanResults();

			for (ScanResult r : results)
			{
				String s = r.BSSID;
				if (s != null)
				{
					if (!s.equals(bssid))
					{
						al.add(s);
						Logger2.debug("WifiMonitor","BSSID=" + r.BSSID);
						DebugLog.logWifi("BSSID=" + r.BSSID);
					}
				}
			}
			DebugLog.logWifi("\r\n");
			if (position == 0)
			{
				// Only the baseline is persisted, so isSameEnvironment can reload it when
				// savedScan is null.
				savedScan = new WifiInfo(System.currentTimeMillis(),al);
				try {
					ObjectCacheUtil.save(ObjectCacheUtil.serialize(savedScan));
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			else
			{
				latestScan = new WifiInfo(System.currentTimeMillis(),al);
			}
		}
	}

	private void startGps()
	{
		if( ConnectivityState.isGpsEnabled())
		{
			if( ! gpsStarted)
			{
				// The flag is set first so that repeated calls are ignored; then updates start,
				// the LocationAdapter is attached and the one-minute check is scheduled.
				gpsStarted = true;
				if (CstService.getServiceInstance() != null) {
					gpsProvider = new GpsProvider2(CstService.getServiceInstance());
					gpsProvider.startUpdates();
					// Wait 1 minute to get a location, before stopping gps.
					gpsProvider.setLocationCallback(new LocationAdapter(this));
					scheduleCheck();
				}
			}
		}
	}

	/**
	 * check if the latest scan is the same environment as saved scan
	 * @return false if there's not complete data
	 */
	public Boolean isSameEnvironment()
	{
		// Counts the saved BSSIDs that also appear in the latest scan, each at most once because
		// of the break, and divides that count by the smaller list size. Example: 4 saved, 6
		// latest and 2 shared give 2/4 = 0.5 > 0.3, which is true; 1 shared gives 0.25, which is
		// false. A missing or empty list gives false.
		Boolean yes = false;
		if (savedScan==null)
		{
			try {
				savedScan = ObjectCacheUtil.deserialize(ObjectCacheUtil.load());
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		if( savedScan != null && latestScan != null)
		{
			int sa = savedScan.getList().size();
			int la = latestScan.getList().size();
			for (int s=0;s<sa;++s)
			{
				String bb = savedScan.getList().get(s);
				for (int l=0;l<la;++l)
				{
					if (bb != null && bb.equals(latestScan.getList().get(l)))
					{
						++sameApCount;
						break;
					}
				}
			}
			if (sa != 0 && la != 0)
			{
				double percentage = (double) sameApCount / (sa > la ? la : sa);

				if (percentage > 0.3)
				{
					yes = true;
				}
			}
			sameApCount = 0;
		}
		return yes;
	}

	@Override
	public void onTimeout(int what)
	{
		// called to see if we have moved while checking GPS
		stationaryCount++;
		if (lastLocation == null)
		{
			Logger2.debug("WifiMonitor","1分钟之内没有获得GPS信息");
			DebugLog.logWifi("1分钟之内没有获得GPS信息");
			recordWifiVisit();
			resetState();
		}
		else if (accumulatedDistance > 30)
		{
			DebugLog.logWifi("5分钟之内移动距离大于20m");
			resetState();
		}
		else if (accumulatedDistance <= 30 && stationaryCount == 4 )
		{
			recordWifiVisit();
			DebugLog.logWifi("5分钟移动距离小于20m");
			resetState();
		}
	}

	private  void recordWifiVisit()
	{
		// A first visit inserts count 1 and later visits add 1, so the third visit brings the
		// count to 3, which the next recordScan(0) treats as a known place.
		WifiInFo wfi = null;
		if (CstService.getServiceInstance() != null) {
			WifiInFoDao dao = CstService.getServiceInstance().getCore().getWifiInFoDao();
			wfi=dao.load(currentBssid);
			if (wfi==null)
			{
				Logger2.debug("WifiMonitor","第一次存储");
				wfi = new WifiInFo(currentBssid, System.currentTimeMillis(), 1);

				dao.insertOrReplace(wfi);
			}
			else
			{
				if (wfi.getCount()==1)
				{
					Logger2.debug("WifiMonitor","第二次存储");
				}
				else
				{
					Logger2.debug("WifiMonitor","第三次存储");
				}

				wfi.setCount(wfi.getCount()+1);
				dao.update(wfi);
			}
		}

	}
	private void resetState()
	{
		// Clears everything a GPS check set, stops updates and cancels task 1007; it needs
		// gpsProvider, which startGps creates.
		gpsStarted = false;
		stationaryCount = 0;
		lastLocation = null;
		accumulatedDistance = 0;
		currentBssid = null;
		gpsProvider.stopUpdates();
		cancelCheck();
	}

	private void scheduleCheck()
	{
		// 60 * 1000 ms is one minute, scheduled under code 1007, the same code that cancelCheck
		// removes.
		DelayedTaskScheduler.getInstance().schedule(this, 1007, 60 * 1000); // 1 minute
	}

	private void cancelCheck()
	{
		DelayedTaskScheduler.getInstance().cancel(1007);
	}
}
