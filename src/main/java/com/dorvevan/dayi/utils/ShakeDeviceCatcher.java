/*
 * Detects a shake from accelerometer readings. startListener registers this object with the system
 * sensor service at game rate, and stopListener unregisters it. Each reading that arrives at least
 * 70 ms after the last accepted one is compared with that earlier reading. The straight-line
 * distance between the two, divided by the elapsed milliseconds and multiplied by 10000, fires the
 * listener once it reaches 3000. The last reading and its time are kept across stop and start.
 */
package com.dorvevan.dayi.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Tells its listener when the device is shaken: the accelerometer's change over a short interval
 * goes past a threshold.
 */
public class ShakeDeviceCatcher implements SensorEventListener {
	/** Change of speed that counts as a shake. */
	private static final int SPEED_THRESHOLD = 3000;
	/** Shortest interval between two readings, in milliseconds. */
	private static final int UPDATE_INTERVAL_TIME = 70;

	public interface OnShakeListener {
		void onShake();
	}

	private final SensorManager sensorManager;
	private OnShakeListener onShakeListener;
	private float lastX, lastY, lastZ;
	private long lastUpdateTime;

	public ShakeDeviceCatcher(Context context) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	public void setOnShakeListener(OnShakeListener listener) {
		onShakeListener = listener;
	}

	public void startListener() {
		Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (sensor != null)
			sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
	}

	public void stopListener() {
		if (sensorManager != null)
			sensorManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// lastUpdateTime starts at 0, so the first reading's interval spans the whole clock value
		// and its speed comes out near zero even though it is compared with (0, 0, 0).
		long now = System.currentTimeMillis();
		long interval = now - lastUpdateTime;
		if (interval < UPDATE_INTERVAL_TIME)
			return;
		lastUpdateTime = now;
		float x = event.values[0], y = event.values[1], z = event.values[2];
		float dx = x - lastX, dy = y - lastY, dz = z - lastZ;
		lastX = x;
		lastY = y;
		lastZ = z;
		// Example: a change of (0.3, 0.4, 0) over 100 ms gives 0.5 / 100 * 10000 = 50, far below
		// 3000. A jump of 25 on one axis over 80 ms gives 3125 and fires.
		double speed = Math.sqrt(dx * dx + dy * dy + dz * dz) / interval * 10000;
		if (speed >= SPEED_THRESHOLD && onShakeListener != null)
			onShakeListener.onShake();
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
