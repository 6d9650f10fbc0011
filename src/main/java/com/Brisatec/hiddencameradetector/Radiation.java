/*
 * Computes the same field magnitude, text and status bands as Magnetic, but shows them on an
 * AwesomeSpeedometer gauge. Unlike Magnetic, the clip is paused whenever the magnitude leaves the
 * band from 70 to 140. The listener is registered in onResume and removed in onPause, and the
 * player is released in onDestroy. decimalFormat is static, so every instance shares the one that
 * initViews assigned most recently.
 */
package com.Brisatec.hiddencameradetector;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.anastr.speedviewlib.AwesomeSpeedometer;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Radiation extends AppCompatActivity implements SensorEventListener {
    TextView statusText;
    TextView valueText;
    TextView readingText;
    AwesomeSpeedometer speedometer;
    /**
     * Static and reassigned by each initViews call, so it is shared by every instance.
     */
    public static DecimalFormat decimalFormat;
    private SensorManager sensorManager;
    MediaPlayer mediaPlayer;

    int[] soundIds = new int[]{R.raw.magnetic_field};
    private float lastAngle = 0f;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.geigercounterdevice);
        initViews();
    }

    /**
     * Must run before the first sensor event, since onSensorChanged reads decimalFormat and the
     * views set here; onCreate calls it before onResume registers the listener.
     */
    public void initViews() {
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        speedometer = findViewById(R.id.awesomeSpeedometer);
        statusText = findViewById(R.id.radiation_status_txt);

        valueText = findViewById(R.id.radiation_value_txt);
        readingText = findViewById(R.id.radiation_value);
        mediaPlayer = MediaPlayer.create(this, soundIds[0]);

        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.US);
        decimalFormatSymbols.setDecimalSeparator('.');
        decimalFormat = new DecimalFormat("#.00", decimalFormatSymbols);

    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            float x = sensorEvent.values[0];
            float y = sensorEvent.values[1];
            float z = sensorEvent.values[2];
            // Magnitude in microtesla. For example, (0, 60, 80) gives 100, shown as "33.33" in
            // readingText and "100" in valueText.
            double totalMagneticField = Math.sqrt((x * x) + (y * y) + (z * z));
            readingText.setText(decimalFormat.format(totalMagneticField / 2.0d));
            int totalMagneticFieldInt = (int) totalMagneticField;
            if (totalMagneticFieldInt == 0) {
                readingText.setText("Sensor Not Found!");
                readingText.setTextColor(Color.parseColor("#FFFFFF"));
                readingText.setTextSize(15.f);
            } else {
                readingText.setText(decimalFormat.format(totalMagneticField / 3.0d));
                readingText.setTextSize(25.f);
            }
            String values = String.valueOf(totalMagneticFieldInt);
            if (values != null) {
                valueText.setTextColor(Color.parseColor("#FFFFFF"));
                valueText.setTextSize(40.f);
                valueText.setTextColor(Color.WHITE);
                valueText.setText(values + " " + getResources().getString(R.string.ut));
            }
            float angle = (float) totalMagneticField;
            RotateAnimation rotateAnimation = new RotateAnimation(lastAngle, angle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(210);
            rotateAnimation.setFillAfter(true);
            lastAngle = angle;

            long value = (long) totalMagneticField;
            // Play sound when totalMagneticField is more than 70 and less than 140
            if (totalMagneticField > 70 && totalMagneticField < 140) {
                if (mediaPlayer == null) {
                    mediaPlayer = MediaPlayer.create(this, soundIds[0]);
                }
                mediaPlayer.start();
            }
            if (totalMagneticField <= 70 || totalMagneticField >= 140) {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            }

            // Update the status text based on totalMagneticField value
            if (totalMagneticField < 45) {
                statusText.setText(getResources().getString(R.string.status_txt2));
            } else if (totalMagneticField >= 45 && totalMagneticField <= 70) {
                statusText.setText("WEAK METAL DETECTED");
            } else if (totalMagneticField > 70 && totalMagneticField <= 120) {
                statusText.setText("POTENTIAL METAL DETECTED");
            } else if (totalMagneticField > 120 && totalMagneticField <= 140) {
                statusText.setText("HIGH POTENTIAL METAL DETECTED");
            } else if (totalMagneticField > 140) {
                statusText.setText("EXTREMELY HIGH METAL DETECTED");
            }

            // The gauge gets the magnitude truncated to a whole number.
            speedometer.speedTo(value);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Events stop while paused; onResume registers the listener again.
        sensorManager.unregisterListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
