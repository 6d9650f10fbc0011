/*
 * Gauge screen for magnetometer readings. It registers for magnetic-field events while resumed.
 * For each event it computes a whole-number magnitude in microtesla and shows it as a number, a
 * deluxe speed gauge position and a detection message. A sound plays in the 81–139 band. Unlike
 * the other detector screens, it shows no missing-sensor warning.
 */
package com.Brisatec.hiddencameradetector;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.anastr.speedviewlib.DeluxeSpeedView;

public class Sifie_detectbycamera extends AppCompatActivity implements SensorEventListener {
    MediaPlayer mediaPlayer;
    DeluxeSpeedView speedView;
    private SensorManager sensorManager;
    private TextView valueText;
    private TextView detectionText;
    int[] soundResIds = {R.raw.apple};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detectbycamera);
        this.valueText = findViewById(R.id.valueText);
        this.detectionText = findViewById(R.id.detectedText);
        this.speedView = findViewById(R.id.speedMeterView);
        this.sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Created once and reused by every event. It is recreated in onSensorChanged if null and
        // released in onDestroy.
        this.mediaPlayer = MediaPlayer.create(this, soundResIds[0]);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.sensorManager.unregisterListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.sensorManager.registerListener(this, this.sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            long alpha = (long) Math.sqrt((x * x) + (y * y) + (z * z));
            // Truncated magnitudes 81 to 139 start the sound. For example, 120 plays and 140 does
            // not.
            if (alpha > 80 && alpha < 140) {
                if (this.mediaPlayer == null) {
                    this.mediaPlayer = MediaPlayer.create(this, soundResIds[0]);
                }
                this.mediaPlayer.start();
            }
            // A plain else-if ladder. Below 45 gives no camera. 45–80 gives computer/TV/mobile.
            // 81–120 gives camera/small speaker. 121–140 gives potential camera, and above 140
            // gives high radiation.
            if (alpha < 45) {
                this.detectionText.setText("NO POTENTIAL Camera DETECTED");
            } else if (alpha <= 80) {
                this.detectionText.setText("COMPUTER/TV/MOBILE Camera DETECTED");
            } else if (alpha <= 120) {
                this.detectionText.setText("POTENTIAL CAMERA/SMALL SPEAKER Camera DETECTED");
            } else if (alpha <= 140) {
                this.detectionText.setText("POTENTIAL CAMERA DETECTED");
            } else {
                this.detectionText.setText("DETECTED HIGH RADIATIONS");
            }
            this.valueText.setText(String.valueOf(alpha));
            // Gauge position is the percentage of 2000 μT, truncated. For example, alpha 60 gives
            // 3.
            this.speedView.speedTo((long) (alpha / 2000.0 * 100.0));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }
    }
}
