/*
 * Listens to the accelerometer through one shared instance and turns each reading into a g-force.
 * A reading above the threshold calls the listener unless the previous reported shake was less
 * than the slop time ago. start always stops an earlier registration first, so only one listener
 * is registered at a time, and stop must be called to release the sensor.
 */
package app.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reports a shake of the device (an acceleration past 2.7 g), at most once every half second.
 */
public class ShakeDetector implements SensorEventListener {
    public interface ShakeListener {
        void onShake();
    }

    public static final float SHAKE_THRESHOLD_GRAVITY = 2.7f;
    public static final long SHAKE_SLOP_TIME_MS = 500;
    public static ShakeDetector instance;

    public SensorManager sensorManager;
    public ShakeListener listener;
    /**
     * Wall-clock time of the last reported shake; it starts at 0, so the first strong reading
     * passes the time check.
     */
    public long lastShakeTime;

    public static synchronized ShakeDetector getInstance() {
        if (instance == null) instance = new ShakeDetector();
        return instance;
    }

    public void start(Context context, ShakeListener listener) {
        stop();
        this.listener = listener;
        sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        // Without a sensor service or an accelerometer, nothing is registered and the listener is
        // never called.
        Sensor accelerometer = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        if (sensorManager != null) sensorManager.unregisterListener(this);
        sensorManager = null;
        listener = null;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Dividing each axis in m/s² by standard gravity gives g; at rest the length is about 1
        // because gravity is included. For example, (0, 9.81, 26.5) m/s² gives about (0, 1, 2.7) g
        // and a force near 2.88, which counts as a shake.
        float gX = event.values[0] / SensorManager.GRAVITY_EARTH;
        float gY = event.values[1] / SensorManager.GRAVITY_EARTH;
        float gZ = event.values[2] / SensorManager.GRAVITY_EARTH;
        double gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ);
        long now = System.currentTimeMillis();
        // A strong reading within 500 ms of the last reported shake is dropped and does not move
        // lastShakeTime.
        if (gForce > SHAKE_THRESHOLD_GRAVITY && now - lastShakeTime > SHAKE_SLOP_TIME_MS && listener != null) {
            lastShakeTime = now;
            listener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
