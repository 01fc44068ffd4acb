/*
 * Turns each activity-recognition broadcast into a yes/no movement decision and forwards positive
 * ones to the auto-start callback. onReceive extracts the result, mostLikelyInCar scans every
 * probable activity for one that passes its per-type confidence threshold and notes whether STILL
 * appeared, and diagnosticLog writes a pipe-separated line of time and type/confidence pairs.
 * initialize must run before any broadcast arrives, because receiver and logBridge start out null.
 * deInitialize swaps in implementations that only log.
 */
package com.drarorio.gms.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class ActivityRecognitionBroadcastReceiver extends BroadcastReceiver 
{
	/**
	 * Minimum confidence per type used by confidenceCheckPassed: vehicle and bicycle need 40 and
	 * running needs 50, so a RUNNING reading at 45 does not count.
	 */
	private static final int CAR_CONFIDENCE_THRESHOLD = 40;
	private static final int CYCLE_CONFIDENCE_THRESHOLD = 40;
	private static final int RUNNING_CONFIDENCE_THRESHOLD = 50;
	
	private static final String ACTIVITY_RECOGNITION_LOG_SEPARATOR = "|"; 
	
	String LOG_TAG = "Dc/FloAutoStartReceiver";

	private FloAutoStartReceiver receiver;
	GmsLogBridge logBridge;
	private boolean debugEnabled;
	
	/**
	 * Shared static formatters whose time zone is changed in place by getDateString and
	 * getTimeString, so a zone set by one call persists for later callers.
	 */
	public static SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	public static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
	
	/**
	 * Installed by deInitialize so broadcasts that arrive after teardown only log instead of
	 * reaching the service callback.
	 */
	private FloAutoStartReceiver nullReceiver = new FloAutoStartReceiver() {
		@Override
		public void onActivityDetected(boolean stillNearby) {
			logBridge.logcat(LOG_TAG, "Activity detected by null receiver");
		}
	};
	
	@Override
	public void onReceive(Context context, Intent intent)
	{
		ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(intent);
		
		if (result != null) 
		{
			// This value is overwritten by mostLikelyInCar below.
			DetectionResult detection = new DetectionResult(false, false);
			logBridge.logcat(LOG_TAG, "ActivityRecognition result found!");

			//Use probable activities and find the most likely in a car
			List<DetectedActivity> detectedActivities = result.getProbableActivities();
			detection = mostLikelyInCar(detectedActivities);	
			
			if (detection.isInCar())
			{
				logBridge.logcat(LOG_TAG, "IN CAR! suggesting start.");
				diagnosticLog(true, detectedActivities);
				// Forwards whether STILL appeared among the probable activities together with the
				// movement trigger.
				receiver.onActivityDetected(detection.isStillDetected());
			}
			else
			{
				logBridge.logcat(LOG_TAG, "Not in car, ignoring");
				diagnosticLog(false, detectedActivities);
			}
		}
		else
		{
			logBridge.logcat(LOG_TAG, "ActivityRecognition Null result from activity recognition");
		}
	}

	/**
	 * Sets the receiver and log bridge used for detected activities.
	 * @param receiver	: Wrapper for Flo Auto Service
	 * @param logBridge	: Wrapper for the Flo Logger
	 */
	public void initialize(FloAutoStartReceiver receiver, GmsLogBridge logBridge, boolean debugMode)
	{
		this.receiver = receiver;
		this.logBridge = logBridge;
		this.debugEnabled = debugMode;
	}

	/**
	 * Replaces the receiver and log bridge with null implementations
	 */
	public void deInitialize()
	{
		this.receiver = nullReceiver;
		this.logBridge =  new NullGmsLogBridge();
	}
	
	/**
	 * Maps a DetectedActivity type to a space-padded log label; any type code not listed becomes
	 * UNDETERMINED.
	 */
	private String parseType(int type)
	{
		switch(type)
		{
		case DetectedActivity.TILTING: return " TILT ";
		case DetectedActivity.UNKNOWN: return " UNKNOWN ";
		case DetectedActivity.IN_VEHICLE: return " CAR ";
		case DetectedActivity.ON_BICYCLE: return " CYCLE ";
		case DetectedActivity.ON_FOOT: return " FOOT ";
		case DetectedActivity.STILL: return " STILL ";
		case DetectedActivity.WALKING: return " WALKING ";
		case DetectedActivity.RUNNING: return " RUNNING ";
		default:
			return " UNDETERMINED ";
		}	
	}
	
	/**Gets a string representation of the date in the form "dd/MM/yyyy".
	 * Sets the timezone to UTC if toUTC is true.
	 * @param d
	 * @param toUTC 
	 * @return
	 */
	public static String getDateString(Date d, boolean toUTC) 
	{
		// Once a call has passed toUTC as true, the shared formatter stays in UTC even for later
		// calls that pass false.
		if (toUTC)
		{
			dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		}
		return dateFormat.format(d);
	}
	
	/**
	 * Gets a string representation of the time in the form "HH:mm".
	 * Always sets the timezone to UTC.
	 * @param d
	 * @return
	 */
	public static String getTimeString(Date d) 
	{
		timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		return timeFormat.format(d);
	}
	
	private void diagnosticLog(boolean start, List<DetectedActivity> detectedActivities)
	{
		if (logBridge != null)
		{
			StringBuilder diagnosticLogMsg = new StringBuilder();
			
			long timestamp = System.currentTimeMillis();
			
			Date currentDate = new Date(timestamp);
			String time = getDateString(currentDate, true) + " " + getTimeString(currentDate);
			
			// The line begins TIME|<dd/MM/yyyy HH:mm>|TIMESTAMP|<millis>|TRIGGERED|true, and the
			// loop below appends one pair per activity, such as | CAR |75.
			diagnosticLogMsg.append("TIME" + ACTIVITY_RECOGNITION_LOG_SEPARATOR
					+ time + ACTIVITY_RECOGNITION_LOG_SEPARATOR
					+ "TIMESTAMP" + ACTIVITY_RECOGNITION_LOG_SEPARATOR
					+ timestamp + ACTIVITY_RECOGNITION_LOG_SEPARATOR
					+ "TRIGGERED" + ACTIVITY_RECOGNITION_LOG_SEPARATOR
					+ start);
			
			for (DetectedActivity activity : detectedActivities)
			{
				diagnosticLogMsg.append(ACTIVITY_RECOGNITION_LOG_SEPARATOR 
						+ parseType(activity.getType()) 
						+ ACTIVITY_RECOGNITION_LOG_SEPARATOR
						+ activity.getConfidence()); 
			}
						
			logBridge.logcat(LOG_TAG, "LTP-526 Logging:" + diagnosticLogMsg.toString());
			// The same message also goes to simpleLog under a fixed numeric id.
			logBridge.simpleLog(5120, diagnosticLogMsg.toString());
		}
	}
	
	private DetectionResult mostLikelyInCar(List<DetectedActivity> probableActivities)
	{
		boolean inCar = false;
		boolean stillDetected = false;
		// The loop never stops early, so every activity is logged and STILL is found even when it
		// follows a passing vehicle entry.
		for(DetectedActivity activity : probableActivities)
		{
			logBridge.logcat(LOG_TAG, "Activities detected. Type:" + parseType(activity.getType()) + " Confidence:" + activity.getConfidence());
			if (activity.getType() == DetectedActivity.STILL)
			{
				logBridge.logcat(LOG_TAG, "STILL Detected! Confidence: " + activity.getConfidence());
				stillDetected = true;
			}
			if (confidenceCheckPassed(activity))
			{
				inCar = true;
			}
		}
		
		return new DetectionResult(inCar, stillDetected);
	}
	
	/**
	 * Running and cycling also trigger, so being "in car" here means any of three movement types
	 * at or above its threshold: ON_BICYCLE at 40 passes, while IN_VEHICLE at 39 fails.
	 */
	private boolean confidenceCheckPassed(final DetectedActivity activity) {
		return ( (activity.getType() == DetectedActivity.IN_VEHICLE) 
				&& activity.getConfidence() >= CAR_CONFIDENCE_THRESHOLD)
				|| (activity.getType() == DetectedActivity.RUNNING
				 	&& activity.getConfidence() >= RUNNING_CONFIDENCE_THRESHOLD)
				 || (activity.getType() == DetectedActivity.ON_BICYCLE 
					&& activity.getConfidence() >= CYCLE_CONFIDENCE_THRESHOLD);
	}
	
	/**
	 * Pair returned by mostLikelyInCar: whether any movement type passed its threshold, and
	 * whether STILL was among the candidates.
	 */
	class DetectionResult
	{
		private boolean inCar;
		private boolean stillDetected;
		
		/**
		 * @param inCar
		 * @param stillDetected
		 */
		public DetectionResult(boolean inCar, boolean stillDetected)
		{
			this.inCar = inCar;
			this.stillDetected = stillDetected;
		}
		
		/**
		 * @return the inCar
		 */
		public boolean isInCar()
		{
			return inCar;
		}
		/**
		 * @param inCar the inCar to set
		 */
		public void setInCar(boolean inCar)
		{
			this.inCar = inCar;
		}
		/**
		 * @return the stillDetected
		 */
		public boolean isStillDetected()
		{
			return stillDetected;
		}
		/**
		 * @param stillDetected the stillDetected to set
		 */
		public void setStillDetected(boolean stillDetected)
		{
			this.stillDetected = stillDetected;
		}
	}
}
