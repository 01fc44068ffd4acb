/*
 * Takes one-shot significant-motion trigger events for a SignificantMotionDetector and passes each
 * one to the detector's receiver as onActivityDetected(false), unless the detector has been
 * cancelled. It then arms the sensor again through requestTrigger.
 */
package com.melvovik.core.journeylogging.autostartstop;

import android.hardware.TriggerEvent;
import android.hardware.TriggerEventListener;

import com.f.core.diagnostics.FileLogger;
import com.core.service.CoreService;

final class SignificantMotionListener extends TriggerEventListener {

	final SignificantMotionDetector detector;
	final CoreService service;

	SignificantMotionListener(SignificantMotionDetector detector, CoreService activity) {
		this.detector = detector;
		this.service = activity;
	}

	@Override
	public void onTrigger(TriggerEvent event) {
		FileLogger.info("TriggerDetector", "Triggered event: " + event.toString());
		// cancel() holds this same lock while it sets the flag. So a cancel either lands before
		// this check, in which case nothing is reported and the sensor is not armed again, or it
		// waits until the report has finished.
		synchronized (detector.cancelled) {
			if (detector.cancelled.get()) {
				return;
			}

			detector.receiver.onActivityDetected(false);
		}
		// One time trigger - request we are triggered again.
		detector.requestTrigger();
	}
}
