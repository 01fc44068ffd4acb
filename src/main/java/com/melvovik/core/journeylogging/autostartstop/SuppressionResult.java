package com.melvovik.core.journeylogging.autostartstop;

/**
 * Outcome of {@link WifiSuppressionManager#checkSuppression}: whether the start trigger is
 * allowed, whether the device is on Wi-Fi, and the id given to the hotspot connected to (0 when
 * none).
 */
public final class SuppressionResult
{
	private final boolean allowed;
	private final boolean onWifi;
	private final int hotspotId;

	public SuppressionResult(boolean allowed, boolean onWifi, int hotspotId)
	{
		this.allowed = allowed;
		this.onWifi = onWifi;
		this.hotspotId = hotspotId;
	}

	public boolean isAllowed()
	{
		return allowed;
	}

	public boolean isOnWifi()
	{
		return onWifi;
	}

	public int getHotspotId()
	{
		return hotspotId;
	}
}
