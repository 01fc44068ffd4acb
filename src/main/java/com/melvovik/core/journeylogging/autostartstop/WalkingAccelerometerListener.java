/*
 * Detects steps from raw accelerometer samples. Each sample's three axes are scaled and averaged
 * into one value, and a change in its direction marks a peak or trough. A step goes to the
 * StepListener only when the swing between the newest extreme and the one before it passes the
 * threshold, is similar in size to the previous swing, and does not directly follow a step at the
 * opposite extreme.
 */
package com.melvovik.core.journeylogging.autostartstop;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.f.core.diagnostics.FileLogger;

public final class WalkingAccelerometerListener implements SensorEventListener {

	public interface StepListener {
		public void onStep();
	}

	private final StepListener listener;

	
	/**
	 * The minimum swing between peak and trough, in the units of the averaged value, that can
	 * count as a step.
	 */
	private float threshold = 10f;
	private float[] lastAverage = new float[6];
	private float[] calibration = new float[2];
	private float[] lastDirection = new float[6];
	private float[][] peakValues = new float[][] { new float[6], new float[6] };
	private float[] lastPeakDelta = new float[6];
	private int lastPeak = -1;
	private float offset;
	
	public WalkingAccelerometerListener(StepListener listener) {
		 this.listener = listener; 
         offset = 240f; 
         calibration[0] = -12.236594f; 
         calibration[1] = -4f;
	}
	 
    @Override
	public void onSensorChanged(SensorEvent event) {
    	
    			// Averages the three scaled axes and looks for alternating peaks in the signal.
                 if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                         float average = 0f;
                         for (int i = 0; i < 3; ++i) {
                                 float data = event.values[i];
                                 average += offset + data * calibration[1];
                         }
                         average /= 3f;

                         // 1 means rising, -1 falling, 0 unchanged since the previous sample.
                         int direction = (average > lastAverage[0]) ? 1 : (average < lastAverage[0]) ? -1 : 0;

                         if (direction == -lastDirection[0])
                         {
                                 // Rising now means the previous value was a trough, so slot 0
                                 // holds troughs and slot 1 holds peaks. delta is the latest
                                 // trough-to-peak swing.
                                 int averageIndex = direction > 0 ? 0 : 1;
                                 peakValues[averageIndex][0] = lastAverage[0];
                                 float delta = Math.abs(peakValues[averageIndex][0] - peakValues[1 - averageIndex][0]);
                                 if (delta > threshold)
                                 {
                                         // The swing must lie between two-thirds and three times
                                         // the previous swing. For example, with a previous swing
                                         // of 15 and a delta of 12: 12 > 10 and 15 > 4, so both
                                         // hold. With a previous swing of 0, small fails, so that
                                         // swing is never a step.
                                         boolean large = delta > (2 * lastPeakDelta[0]) / 3;
                                         boolean small = lastPeakDelta[0] > delta / 3;
                                         // True when the last step was taken at the other kind of
                                         // extreme, so at most one step counts per full
                                         // peak-trough cycle.
                                         boolean warpSpeed = lastPeak == 1 - averageIndex;

                                         if (large && small && (warpSpeed == false))
                                         {
                                                 listener.onStep();
                                                 lastPeak = averageIndex;
                                         }
                                         else
                                         {
                                                 lastPeak = -1;
                                         }
                                 }
                                 // Updated on every reversal, even one below the threshold, so a
                                 // tiny swing changes how the next one is judged.
                                 lastPeakDelta[0] = delta;
                         }
                         
                         lastDirection[0] = direction;
                         lastAverage[0] = average;
                 } else {
                	 FileLogger.warn("WalkingAccelerometerListener", "Unexpected sensor: " + event.sensor.getType() );
                 }
		   
         
      
    }
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    	FileLogger.warn("WalkingAccelerometerListener", "Accuracy of steps may degrade or improve: " + accuracy );
    }

}
