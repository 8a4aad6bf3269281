/*
 * Forwards ambient light readings to a ScanListener. start looks up the default light sensor and
 * registers this object at normal delay, and each reading is passed on once a listener has been
 * set.
 */
package com.brinevik.common.zxing.ui;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.edog.ELibrary;
import com.brinevik.common.zxing.camera.ScanListener;

public final class SensorHandler implements SensorEventListener {
    private ScanListener scanListener;
    /**
     * Null until start runs, and it stays null on devices without a light sensor.
     */
    private Sensor sensor;
    private final Context context;

    static {
        ELibrary.getLibrary().i1("MTEzNA==");
    }

    public SensorHandler(Context context) {
        this.context = context;
    }

    /** Listens to the light sensor, if the device has one. */
    public void start() {
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensor = manager.getDefaultSensor(Sensor.TYPE_LIGHT);
        // Without a light sensor nothing is registered, so onLightChanged is never called.
        if (sensor != null) {
            manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void setScanListener(ScanListener scanListener) {
        this.scanListener = scanListener;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Readings that arrive before setScanListener are dropped.
        if (scanListener != null) {
            // For a light sensor, values[0] is the ambient light level in lux.
            scanListener.onLightChanged(sensorEvent.values[0]);
        }
    }

}
