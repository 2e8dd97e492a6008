/*
 * Registers for accelerometer events between start() and stop() and reduces each reading to one of
 * four directions. The direction is kept in a volatile field, so getDirection() called from
 * another thread sees the latest value. start() and stop() do nothing when there is no sensor
 * service, and start() also does nothing when there is no accelerometer.
 */
package com.qz.video.live.st.beauty.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Follows the accelerometer while started to know which way up the device is held (0: upright,
 * 1: turned left, 2: upside down, 3: turned right), as face beautification needs.
 */
public class Accelerometer implements SensorEventListener {
    private final SensorManager sensorManager;
    private volatile int direction;

    public Accelerometer(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void start() {
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    public int getDirection() {
        return direction;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        // The axis with the larger magnitude wins. x = 8, y = 2 gives 1 and x = -8 gives 3; y =
        // 9.5 with x near 0 gives 0 and y = -9.5 gives 2. Equal magnitudes fall to the y branch.
        if (Math.abs(x) > Math.abs(y)) {
            direction = x > 0 ? 1 : 3;
        } else {
            direction = y > 0 ? 0 : 2;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
