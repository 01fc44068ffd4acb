/*
 * Detects walking by combining two sources. The hardware step counter (KitKat and later) and
 * accelerometer step detection each store a raw count in package-visible fields.
 * WalkingCheckHandler reads those fields every checkIntervalSeconds and sets walking. start must
 * run before any check can happen. stop unregisters both listeners and cancels further checks,
 * using a Context that reaches the same SensorManager.
 */
package com.melvovik.core.journeylogging.autostartstop;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;

import com.f.core.diagnostics.FileLogger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class WalkingDetector implements SensorEventListener, WalkingAccelerometerListener.StepListener {

	public static interface WalkingCallback {
	}
	
	/**
	 * Set by start; the checker treats a missing sensor as having no steps to report.
	 */
	boolean hasAccelerometer = false;
	boolean hasStepCounter = false;
	
	/**
	 * A value of -1 means no reading yet. The checkpoints stay at 0 here, so the checker compares
	 * raw counts.
	 */
	float lastSampleSteps = -1f;
	float steps = -1f;
	float previousCounterSample = -1f;
    float stepCounterValue = -1f;
	float checkpointCounter = 0f;
	float checkpointSteps = 0f;
	
	long checkIntervalSeconds = 1;   
	
	/**
	 * Non-null only between start and stop. The checker reads it to decide whether to queue the
	 * next check.
	 */
	Handler checkHandler = null;
    
    private WalkingAccelerometerListener accelerometerListener = null;
	private WalkingCallback callback;
	
    
	boolean walking = false;
	
	TimedAverage averager = new TimedAverage(10000L);
	
	public WalkingDetector(){
		
	}
	
	public void start(Context context, WalkingCallback callback){
		this.callback = callback;
		boolean stepCounterFound = false;
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	        List<Sensor> sensorsList        = sensorManager.getSensorList(Sensor.TYPE_STEP_COUNTER);
	        
	        if(sensorsList != null && sensorsList.size() > 0){
		        Sensor       stepCounterSensor = sensorsList.get(0);
				
		        // Asks for a 1000000-microsecond sampling period, which is one second.
		        sensorManager.registerListener(this, stepCounterSensor, 1000000);
		
		        stepCounterFound = true;
	        }
		}
		hasStepCounter = stepCounterFound;

       SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
       
       List<Sensor> sensorLists = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
       // The accelerometer feeds WalkingAccelerometerListener at the fastest rate, and that
       // listener calls onStep back on this object.
       if (sensorLists.size() > 0) { 
              accelerometerListener = new WalkingAccelerometerListener(this);
              Sensor accelerometer = sensorLists.get(0); 
              // Register for events. 
              sensorManager.registerListener(accelerometerListener, accelerometer,SensorManager.SENSOR_DELAY_FASTEST);
              hasAccelerometer = true;
       } else {
              hasAccelerometer = false;
       }
        
		//checker
       if (hasStepCounter || hasAccelerometer) {
	       checkHandler = new WalkingCheckHandler(this);
	       checkHandler.sendEmptyMessageDelayed(0, checkIntervalSeconds * 1000);
       }
       

	}
	@Override
	public void onSensorChanged(SensorEvent event) {
		
		
		// This listener is registered only for the step counter, so values[0] is its count of
		// steps since the device booted.
		stepCounterValue = event.values[0];
		
	}
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}

	@Override
	public void onStep() {
		
		// The count is logged before the increment, when it is a multiple of 5. The first call, at
		// -1, is not logged.
		if(steps % 5 == 0){
			FileLogger.verbose("WalkingDetector", "Steps: "+ steps);
		}
                 
		// The first detected step takes the count from -1 to 0, which the checker then reads as a
		// real value.
		steps++;
	}
	public void stop(Context context){
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		if(hasStepCounter){
			// unregisterListener(this) removes this object from every sensor it was registered
			// for.
			sensorManager.unregisterListener(this);
		}
		
		if(hasAccelerometer){
			sensorManager.unregisterListener(accelerometerListener);
			accelerometerListener = null;
		}
		
		if(checkHandler != null){
			checkHandler.removeCallbacksAndMessages(null);
			checkHandler = null;
		}
	}
	
	@Override
	public String toString() {
		return "accel: " + hasAccelerometer +" sensor: " + hasStepCounter;
	}
	
	public StringBuffer log = new StringBuffer();
	/**
	 * kk gives the hour as 1 to 24.
	 */
	private SimpleDateFormat timeFormat = new SimpleDateFormat("kk:mm");
	
	/**
	 * Builds a "t:<time> <event>" line followed by CR LF at the front of the buffer, so the newest
	 * entries come first. The inserts run in reverse order for this reason.
	 */
	void appendLog(String event) {
		log.insert(0,  "\r\n");
		log.insert(0, event);
		log.insert(0, ' ');
		log.insert(0, timeFormat.format(new Date()));
		log.insert(0, "t:");
		FileLogger.info("WalkingDetector", event);
	}
}
