/*
 * Magnetometer readout screen. When the activity is resumed, it registers for magnetic-field
 * events and stops receiving them on pause. Each event's x, y and z values become a whole-number
 * magnitude in microtesla. That magnitude drives the axis labels, a status line, a sound and a
 * calibration percentage. The missing-sensor dialog is shown once in onCreate. The media player
 * created there is reused by every event and released in onDestroy.
 */
package com.Brisatec.hiddencameradetector;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class Sifie_Detectorsimple extends AppCompatActivity implements SensorEventListener {
    private TextView calibrationText;
    MediaPlayer mediaPlayer;
    private TextView magnitudeText;
    private SensorManager sensorManager;
    private TextView statusText;
    private TextView xText;
    private TextView yText;
    private TextView zText;
    /**
     * Single sound resource; every MediaPlayer.create call uses index 0.
     */
    int[] soundResIds = {R.raw.apple};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detectorsimple);
        // The dialog only warns: setup below continues either way.
        if (((SensorManager) getSystemService(Context.SENSOR_SERVICE)).getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Message...");
            builder.setMessage("Sorry Your device doses not support this app beacuse its need magnetic sensor in device");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            builder.create().show();
        }
        this.sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        this.xText = findViewById(R.id.xText);
        this.yText = findViewById(R.id.yText);
        this.zText = findViewById(R.id.zText);
        this.statusText = findViewById(R.id.statusText);
        this.calibrationText = findViewById(R.id.calibrationText);
        this.magnitudeText = findViewById(R.id.magnitudeText);

        // MediaPlayer.create returns null on failure, so onSensorChanged checks and recreates the
        // player before starting it.
        this.mediaPlayer = MediaPlayer.create(this, soundResIds[0]);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.sensorManager.unregisterListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unregister call in onPause, so events arrive only while the screen is in
        // the foreground.
        this.sensorManager.registerListener(this, this.sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // Field strength in microtesla, truncated to whole units
            long alpha = (long) Math.sqrt((x * x) + (y * y) + (z * z));
            this.xText.setText(String.valueOf(x));
            this.yText.setText(String.valueOf(y));
            this.zText.setText(String.valueOf(z));
            // After truncation, this band covers magnitudes 81 to 139 inclusive. For example, 100
            // starts the sound, while 80 and 140 do not. Calling start on a player that is already
            // playing lets it keep going.
            if (alpha > 80 && alpha < 140) {
                if (this.mediaPlayer == null) {
                    this.mediaPlayer = MediaPlayer.create(this, soundResIds[0]);
                }
                this.mediaPlayer.start();
            }
            // Traced through the nested tests: below 45 gives "Detecting...". For 45 to 59, every
            // inner test leads to the alpha > 140 check, which fails, so the previous text stays.
            // For 60 to 140, one of the three else branches gives "Camera/Magnetic Detected".
            // Above 140 gives the strong-device text.
            if (alpha < 45) {
                this.statusText.setText("Detecting...");
            } else if (alpha < 60 || alpha > 80) {
                if (alpha <= 80 || alpha > 120) {
                    if (alpha <= 120 || alpha > 140) {
                        if (alpha > 140) {
                            this.statusText.setText("STRONG MAGNETIC DEVICE DETECTED");
                        }
                    } else {
                        this.statusText.setText("Camera/Magnetic Detected");
                    }
                } else {
                    this.statusText.setText("Camera/Magnetic Detected");
                }
            } else {
                this.statusText.setText("Camera/Magnetic Detected");
            }
            this.magnitudeText.setText(String.valueOf(alpha) + " \u03bcT");
            // The value is a percentage of 2000 μT, truncated before the float cast. For example,
            // alpha 100 gives 100/2000*100 = 5.0, and alpha 50 gives 2.5, truncated to "2.0".
            this.calibrationText.setText("Calibration : " + String.valueOf((float) (long) (alpha / 2000.0 * 100.0)));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player may be null if creation failed, hence the guard before release.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }
    }
}
