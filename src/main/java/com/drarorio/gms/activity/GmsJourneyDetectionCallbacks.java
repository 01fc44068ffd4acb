/*
 * Relays GoogleApiClient connection events to GmsJourneyDetection: a successful connection
 * triggers connectDetection, while suspension and failure are only logged. The owner's
 * package-private logBridge field is read directly, so the owner's initialise must have stored it
 * first.
 */
package com.drarorio.gms.activity;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public class GmsJourneyDetectionCallbacks implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener
{
	private static final String LOG_TAG = "GmsJourneyDetectionCallbacks";
	private GmsJourneyDetection gmsJourneyDetection;

	public GmsJourneyDetectionCallbacks(GmsJourneyDetection gmsJourneyDetection)
	{
		this.gmsJourneyDetection = gmsJourneyDetection;
	}

	/**
	 * Called when the Google api client connects
	 */
	public void onConnected(Bundle connectionHint)
	{
		// This is the path that requests updates when initialise found the client not yet
		// connected.
		gmsJourneyDetection.logBridge.logcat(LOG_TAG, "GMS detection onConnected called. Setting up GMS.- ActivityRecognition");		
		gmsJourneyDetection.connectDetection();
	}

	/**
	 * Called when the API client's connection is suspended
	 */
	public void onConnectionSuspended(int cause)
	{
		gmsJourneyDetection.logBridge.logcat(LOG_TAG, "GMS detection onConnectionSuspended called");
	}

	/**
	 * Called when the API client fails to connect
	 */
	public void onConnectionFailed(ConnectionResult result)
	{
		// No retry happens here; initialise calls connect again only when it is invoked again.
		gmsJourneyDetection.logBridge.logcat(LOG_TAG, "GMS detection onConnectionFailed called");
	}
}
