/*
 * Runs the periodic walking check on a Handler. Each message works out whether the accelerometer
 * step count or the hardware step counter rose since the previous check, adds a 1 or 0 to the
 * detector's averager, and switches walking using hysteresis. It then queues itself again after
 * checkIntervalSeconds for as long as the detector still holds a checkHandler.
 */
package com.melvovik.core.journeylogging.autostartstop;

import android.os.Handler;
import android.os.Message;

import com.f.core.diagnostics.FileLogger;

final class WalkingCheckHandler extends Handler {
	final WalkingDetector walkingDetector;

	WalkingCheckHandler(WalkingDetector walkingDetector) {
		this.walkingDetector = walkingDetector;
	}

	@Override
	public void handleMessage(Message msg) {
	
		boolean readyToCheck;
		// Whether either sensor counted more steps than at the previous check
		boolean stepped;
		
		if(walkingDetector.hasAccelerometer){
			if(walkingDetector.steps != -1f){
				
				float stepDiff  = walkingDetector.steps - walkingDetector.checkpointSteps;
				// This compares the rise since the checkpoint with the previous raw count. For
				// example, with a checkpoint of 0, a count of 12 and a previous count of 10, a
				// step is detected. On the first sample the previous count is -1, so no step is
				// reported.
				stepped = walkingDetector.lastSampleSteps != -1f && stepDiff > walkingDetector.lastSampleSteps;
				
				walkingDetector.lastSampleSteps = walkingDetector.steps;
				readyToCheck = true;

			}else{
				// steps stays -1 until the accelerometer listener has reported a step, and until
				// then the check is not ready.
				readyToCheck = false;
				stepped = false;
			}
		}else{
			readyToCheck = true;
			stepped = false;
		}
		
		
		if(walkingDetector.hasStepCounter){
			if(walkingDetector.stepCounterValue != -1f){
				
				float counterDiff  = walkingDetector.stepCounterValue - walkingDetector.checkpointCounter;
				if(walkingDetector.previousCounterSample != -1f && counterDiff > walkingDetector.previousCounterSample){
					stepped = true;
				}
				
				walkingDetector.previousCounterSample = walkingDetector.stepCounterValue;

			}else{
				// Without a step-counter reading the check is not ready, but any step found by the
				// accelerometer above still counts.
				readyToCheck = false;
			}
		}

		// The sample is added even when the check is not ready, so the average keeps moving.
		walkingDetector.averager.addSample(stepped ? 1.0 : 0.0);

		// Between 0.2 and 0.5 neither flag is set, so the current walking state is kept.
		boolean stepUp = walkingDetector.averager.getAverage() > 0.5;
		boolean stepDown = walkingDetector.averager.getAverage() < 0.2;
		
		FileLogger.info("WalkingDetector", "Average: " + walkingDetector.averager.getAverage() + " stepUp: " + stepUp + " stepDown: " + stepDown);
		
		if(readyToCheck){
			if(!walkingDetector.walking && stepUp){
				
				walkingDetector.appendLog("Checker - average: " + walkingDetector.averager.getAverage());
				walkingDetector.appendLog("Checker - walking change - " + true + " state: " + walkingDetector.toString());
				walkingDetector.walking = true;
			}else{
				if(walkingDetector.walking && stepDown){
					walkingDetector.appendLog("Checker - average: " + walkingDetector.averager.getAverage());
					walkingDetector.appendLog("Checker - walking change - " + false + " state: " + walkingDetector.toString());
					walkingDetector.walking = false;
				}
			}
		}else{
			walkingDetector.appendLog("Checker - not ready - " + walkingDetector.toString());
		}
		
		// stop() clears checkHandler, possibly from another thread; then no further check is queued.
		final Handler handler = walkingDetector.checkHandler;
		if (handler != null) {
			handler.sendEmptyMessageDelayed(0, walkingDetector.checkIntervalSeconds * 1000);
		}
	}
}
