/*
 * Connects a GoogleApiClient to activity recognition so that periodic updates arrive as broadcasts
 * handled by ActivityRecognitionBroadcastReceiver. initialise stores the configuration and
 * connects the client. Once the client is connected, either at once or through
 * GmsJourneyDetectionCallbacks.onConnected, connectDetection registers the receiver under a random
 * per-instance action and requests updates at wakeupInterval. tearDown removes the updates,
 * disconnects, deinitializes the receiver and unregisters it.
 */
package com.drarorio.gms.activity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.security.SecureRandom;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.ActivityRecognition;

public class GmsJourneyDetection {
	
	/**
	 * Flag added to the activity recognition broadcast intent.
	 * Same value as Intent.FLAG_RECEIVER_FOREGROUND.
	 */
	public static final int FLO_FLAG_RECEIVER_FOREGROUND = 0x10000000; 
	
	/**
	 * Each call replaces the stored settings and the callbacks object, but the client is built
	 * only while it is null, so an existing client keeps the callbacks it was built with.
	 */
	public void initialise(Context context,
			GmsLogBridge logBridge,
			String scope,
			FloAutoStartReceiver autoReceiver,
			boolean debugMode,
			long wakeupInterval) {
		this.context = context;
		this.logBridge = logBridge;
		this.scope = scope;
		this.autoStartReceiver = autoReceiver;
		this.debugMode = debugMode;
		this.wakeupInterval = wakeupInterval;
		
		callbacks = new GmsJourneyDetectionCallbacks(this);
		
		if (googleApiClient == null) {
			googleApiClient = new GoogleApiClient.Builder(context).addApi(ActivityRecognition.API)
					.addConnectionCallbacks(callbacks)
					.addOnConnectionFailedListener(callbacks)
					.build();
		}
		
		// An already connected client will not call onConnected again, so detection is set up
		// directly here.
		if (googleApiClient.isConnected()) {
			connectDetection();
		}
		else {
			googleApiClient.connect();
		}
	}
	
	/**
	 * Deinitializes before unregistering so a broadcast already in flight reaches the null
	 * receiver. Unregistering is skipped if connectDetection never registered the receiver.
	 */
	public void tearDown() {
		// Updates are removed only when the client is connected and a PendingIntent exists;
		// disconnect runs in either case.
		if (googleApiClient != null) {
			if (googleApiClient.isConnected() && activityRecognitionPendingIntent != null) {
				ActivityRecognition.ActivityRecognitionApi.removeActivityUpdates(
						googleApiClient, activityRecognitionPendingIntent);
			}
			googleApiClient.disconnect();
		}
		activityRecognitionBroadcastReceiver.deInitialize();
		try {
			context.unregisterReceiver(activityRecognitionBroadcastReceiver);
		} catch (IllegalArgumentException e) {
			// The receiver was never registered.
		}
	}

	private static final String LOG_TAG = "GmsJourneyDetection";
	
	private Context context;
	GmsLogBridge logBridge;
	private String scope;
	private boolean debugMode;
	private FloAutoStartReceiver autoStartReceiver;
	private long wakeupInterval;

	GoogleApiClient googleApiClient = null;
	private String actionSuffix = null;
	private Intent activityRecognitionIntent = null;
	private PendingIntent activityRecognitionPendingIntent = null;
	private ActivityRecognitionBroadcastReceiver activityRecognitionBroadcastReceiver = new ActivityRecognitionBroadcastReceiver();
	private GmsJourneyDetectionCallbacks callbacks = null;
	
	void connectDetection() {
		try {
			logBridge.logcat(LOG_TAG, "GMS detection connectDetectionToGMS called. Setting up GMS.- ActivityRecognition");		
			//Setting the broadcast action and filter for activity recognition
			if (actionSuffix == null) {
				// Generated once per instance and reused on reconnects. With scope "main", the
				// action looks like com.drarorio.flo.gmsautostart.main. followed by up to 16 hex
				// digits.
				actionSuffix = Long.toHexString(new SecureRandom().nextLong());
			}
			String action = "com.drarorio.flo.gmsautostart." + scope + "." + actionSuffix;
			activityRecognitionIntent = new Intent(action);
			// Limiting the intent to this app's own package keeps the broadcast inside the app.
			activityRecognitionIntent.setPackage(context.getPackageName());
			activityRecognitionIntent.addFlags(FLO_FLAG_RECEIVER_FOREGROUND);
			// Because the action is stable per instance, repeated calls build an equal intent and
			// get back a matching PendingIntent.
			activityRecognitionPendingIntent = PendingIntent.getBroadcast(context, 1, activityRecognitionIntent, 0);
			IntentFilter broadcastReceiverIntentFilter = new IntentFilter(action);
			
			// The receiver is initialized before it is registered so that a broadcast delivered
			// right after registration finds receiver and logBridge set.
			activityRecognitionBroadcastReceiver.initialize(autoStartReceiver, logBridge, debugMode);
			context.registerReceiver(activityRecognitionBroadcastReceiver, broadcastReceiverIntentFilter);
		
			ActivityRecognition.ActivityRecognitionApi.requestActivityUpdates(
					googleApiClient, wakeupInterval, activityRecognitionPendingIntent);
		} catch (Exception e) {
			// Failures are only logged, and tearDown tolerates a receiver that was never
			// registered.
			logBridge.logcat(LOG_TAG, "Error registering for GMS activity recognition", e);
		}
	}

	
}
