/*
 * Reads the default accelerometer, magnetic field and gyroscope sensors and passes every raw
 * event, unfiltered, to a single SensorDataListener. The listening flag guards startListening and
 * stopListening, so repeated calls neither double-register nor unregister twice. No processing or
 * buffering happens here.
 */
package com.quameren.daq.sdk.core.journeylogging.datacollector.provider;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.quameren.daq.sdk.service.CoreService;
import com.quameren.daq.sdk.util.Logger2;

/**
 * 加速度信息
 */
public class SensorProvider extends ProviderBase implements SensorEventListener {
	protected final SensorManager sensorManager;
	/**
	 * Each of these may be null on a device without that sensor; registering a null sensor returns
	 * false and leaves the others active.
	 */
	protected final Sensor accelerometer, magneticField, gyroscope;
	private boolean listening = false;
	private SensorDataListener listener;

	public SensorProvider(CoreService service) {
		super(service);
		sensorManager = (SensorManager) service.getSystemService(Context.SENSOR_SERVICE);
		// Get an instance of the Accelerometer
		accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// Get an instance of the Magnetic field
		magneticField = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
		// Get an instance of the Gyroscope
		gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Events arriving while no listener is set are discarded.
		if (listener != null) {
			listener.onSensorData(event);
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	public void stopListening() {
		if (listening) {
			listening = false;
			Logger2.debug("WifiMonitor", "加速度停止监听");
			// One unregister call removes this listener from all three sensors.
			sensorManager.unregisterListener(this);
		}
	}

	public void startListening() {
		if (!listening) {
			listening = true;
			Logger2.debug("WifiMonitor", "加速度注册监听");
			// The accelerometer is sampled at the fastest rate; the other two at the slower game
			// rate.
			sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_FASTEST);
			sensorManager.registerListener(this, magneticField, SensorManager.SENSOR_DELAY_GAME);
			sensorManager.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	public boolean isListening() {
		return listening;
	}

	public void setListener(SensorDataListener listener) {
		this.listener = listener;
	}

	interface SensorDataListener {
		void onSensorData(SensorEvent event);
	}
}
