package com.melvovik.core.journeylogging.autostartstop;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;

import com.f.core.CoreSession;
import com.f.core.diagnostics.FileLogger;
import com.f.core.storage2.PersistentCacheManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Takes care of Wifi Suppression, a feature that allows us to filter out false 'start journey' triggers originating 
 * from familiar Hotspots.
 * 
 * The supplied {@link SuppressionResult} contains information on
 * <ol>
 * <li>Whether the current trigger has been suppressed.</li>
 * <li>Whether the device is currently on Wifi.</li>
 * <li>The ID of the hotspot currently connected to.</li>
 * </ol>
 *
 */
public final class WifiSuppressionManager
{	
	// Used to map Hotspot IDs to BSSIDs
	private Map<Integer, String> bssidById = new HashMap<Integer, String>();

	// Used to store the incrementing hotspot IDs.
	private int nextId = 1;
	
	/**
	 * Uses elapsedRealtime milliseconds. It is 0 until a blacklist happens and again after
	 * clearBlacklist.
	 */
	private volatile long lastBlacklistTime;
	
	/**
	 * Loaded lazily from the persistent cache on first use and then kept in memory.
	 */
	private BlacklistStore blacklistStore = new BlacklistStore();

	public WifiSuppressionManager()
	{
		super();
	}
	
	/**
	 * Checks whether or not the app should suppress the 'start journey' notification.
	 * 
	 * @return {@link SuppressionResult} to communicate the above external state to the caller.
	 */
	public SuppressionResult checkSuppression(CoreSession core)
	{
		SuppressionResult suppressionResult = null;
		if(core != null)
		{
			// The core service is used as the Context for system services.
			WifiConnection connection = currentConnection(core.getCoreService());
			
			if(connection.connected)
			{
				String connectionBssid = connection.bssid;
				if(blacklistStore.getBlacklist(core).contains(connectionBssid))
				{
					// There is a wi-fi connection but it is blacklisted.
					// Disallow, onWifi = true, no Id.
					suppressionResult = new SuppressionResult(false, true, 0);
				}	
				else
				{
					// There is a wi-fi connection and it is NOT on the blacklist.
					// Allow, onWifi = true, wi-fi Id ++nextID.
					nextId++;
					bssidById.put(nextId, connectionBssid);
					suppressionResult = new SuppressionResult(true, true, nextId);
				}
			}
			else
			{
				// No Wi-Fi connection. Allow, onWifi = false, no Id.
				suppressionResult = new SuppressionResult(true, false, 0);
			}
		}
		else
		{
			// No core. Allow, onWifi = false, no Id.
			suppressionResult = new SuppressionResult(true, false, 0);
		}
		
		return suppressionResult;

	}

	/**
	 * Blacklists the hotspot with the given ID.
	 * 
	 * @param hotspotId The hotspot ID to be blacklisted.
	 */
	public void blacklistHotspot(int hotspotId, CoreSession core)
	{
		// The time is recorded even when the ID is unknown and nothing gets blacklisted.
		lastBlacklistTime = SystemClock.elapsedRealtime();
		
		String bssidToBlacklist = bssidById.get(hotspotId);
		
		if(bssidToBlacklist != null)
		{
			blacklistStore.getBlacklist(core).add(bssidToBlacklist);
			FileLogger.verbose("Dc/WifiSuppressionManager", "Blacklisted a new hotspot. BSSID: " + bssidToBlacklist);
			persistBlacklist(core);
		}
		else
		{
			FileLogger.verbose("Dc/WifiSuppressionManager", "Blacklisting failed as the id was not recognised");
		}		
	}

	/**
	 * Clears the current blacklist.
	 */
	public void clearBlacklist(CoreSession core)
	{
		lastBlacklistTime = 0;
		// The in-memory set is emptied and the empty set is then written back.
		blacklistStore.getBlacklist(core).clear();
		persistBlacklist(core);
	}	
	
	/**
	 * Polls the Android APIs for information about the current Wi-Fi connection. 
	 * 
	 * @param ctx The Application Context.
	 * 
	 * @return A {@link WifiConnection}.
	 */
	private WifiConnection currentConnection(Context ctx)
	{
		WifiConnection connection = null;
		
		try
		{
			ConnectivityManager cm = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
			// With no active network this is null. The resulting exception is caught below and
			// reported as not connected.
			NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
			
			if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI && activeNetworkInfo.isConnected())
			{
				WifiManager wifiMgr = (WifiManager)ctx.getSystemService(Context.WIFI_SERVICE);	
				String bssid = wifiMgr.getConnectionInfo().getBSSID();
				
				connection = new WifiConnection(true, bssid);
			}
			else
			{
				connection = new WifiConnection(false, "unset");
			}
		}
		catch(Exception ex)
		{
			FileLogger.verbose("Dc/WifiSuppressionManager", "Error while checking Wifi Connection", ex);
			
			connection = new WifiConnection(false, "error");
		}
		
		return connection;
	}
	
	/**
	 * The whole in-memory set is written under one key on each change. Errors are only logged, so
	 * memory and storage can differ.
	 */
	synchronized private void persistBlacklist(CoreSession core)
	{
		try
		{
			PersistentCacheManager.getCacheFor(core).put("com.drarorio.flo.autostartstop.wifisuppression.blacklist", blacklistStore.getBlacklist(core));
		}
		catch(Throwable t)
		{
			FileLogger.verbose("Dc/WifiSuppressionManager", "Error persisting blacklist", t);
		}
	}

	public long getLastBlacklistTime()
	{
		return lastBlacklistTime;
	}

	/** 
	 * Defensively holds a suppression blacklist.
	 * 
	 */
	private final class BlacklistStore
	{
		/**
		 * Once set, the field is returned as-is on every call. This holds even when it is the
		 * empty fallback after a load failure.
		 */
		Set<String> blacklist = null;
				
		@SuppressWarnings("unchecked")
		public Set<String> getBlacklist(CoreSession core)
		{	
			if(blacklist == null)
			{
				try
				{
					blacklist = (Set<String>) (PersistentCacheManager.getCacheFor(core).get("com.drarorio.flo.autostartstop.wifisuppression.blacklist", new HashSet<String>()));
				}
				catch(Throwable ex)
				{
					// Fall back to a new blank blacklist.
					blacklist = new HashSet<String>();
					FileLogger.verbose("Dc/WifiSuppressionManager", "Error initialising suppression blacklist", ex);
				}
			}
			
			return blacklist;	
		}
	}
	
	/** Simple value object for the state of the currently connected Wi-Fi connection */
	public final class WifiConnection
	{
		String bssid;
		
		boolean connected;

		WifiConnection(boolean connected, String bssid)
		{
			this.connected = connected;
			this.bssid = bssid;
		}
	}
	
	/** Simple value object to communicate multiple returned states */
	public final class SuppressionResult
	{
		int hotspotId;                               // The ID assigned to the connected hotspot.
		
		boolean allowed;                             // Whether the trigger should be allowed (and journey started).
		                                             // If the device isn't connected to Wi-Fi, or the connected 
		                                             // hotspot isn't blacklisted, this is true. Otherwise it is false
		
		boolean onWifi;                              // Is the device is connected to Wi-Fi?
		
		SuppressionResult(boolean allowed, boolean onWifi, int hotspotId) 
		{
			this.allowed = allowed;
			this.hotspotId = hotspotId;
			this.onWifi = onWifi;
		}

		public int getHotspotId() {
			return hotspotId;
		}

		public boolean isAllowed() {
			return allowed;
		}

		public boolean isOnWifi() {
			return onWifi;
		}
		
	}
	
}
