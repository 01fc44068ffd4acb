package com.melvovik.core.journeylogging.autostartstop;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.TriggerEventListener;
import android.os.Build;

import com.core.service.CoreService;
import com.drarorio.gms.activity.FloAutoStartReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This implements a significant motion detector using the new {@linkplain TriggerEventListener}
 * API.
 * 
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public final class SignificantMotionDetector {
	/**
	 * Receives onActivityDetected from the listener for each trigger that arrives before cancel.
	 */
	final FloAutoStartReceiver receiver;
	final AtomicBoolean cancelled = new AtomicBoolean(false);
	private SensorManager sensorManager;
	private Sensor significantMotionSensor;
	private TriggerEventListener listener;
	/**
	 * Registration for the first trigger happens in the constructor, so the detector is live as
	 * soon as it is built.
	 */
	public SignificantMotionDetector(CoreService activity, FloAutoStartReceiver receiver) {
		this.receiver = receiver;
		sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        significantMotionSensor = sensorManager.getDefaultSensor(Sensor.TYPE_SIGNIFICANT_MOTION);
        listener = new SignificantMotionListener(this,activity) ;

        //initial trigger
        requestTrigger();
	}
	/**
	 * Listen for the next trigger event. To listen continuously you must re-register the
	 * listener after a trigger event has happened.
	 */
	public final void requestTrigger() {
		if (significantMotionSensor == null) {
			return;
		}
		sensorManager.requestTriggerSensor(listener, significantMotionSensor);
	}
	public final void cancel() {
		// This takes the same lock as onTrigger. After this block, no trigger can reach the
		// receiver.
		synchronized (cancelled) {
			cancelled.set(true);
		}
		sensorManager.cancelTriggerSensor(listener, significantMotionSensor);
	}
}
