/*
 * Shows the magnitude of the three-axis magnetic-field reading on a SpeedView gauge and in two
 * text views. A status string is chosen from fixed bands, and a clip plays while the magnitude
 * lies between 70 and 140. The sensor listener is registered in onResume and removed in onPause.
 * The player created in onCreate is released in onDestroy. A native ad is loaded into its
 * container when the screen is created.
 */
package com.Brisatec.hiddencameradetector;

import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.NativeAdManager;
import config.AdConfig;

import com.github.anastr.speedviewlib.SpeedView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Magnetic extends AppCompatActivity implements SensorEventListener {
    private SpeedView speedometer;
    private SensorManager sensorManager;
    private TextView statusText;
    private TextView valueText;
    private TextView readingText;
    private DecimalFormat decimalFormat;
    private MediaPlayer mediaPlayer;
    private final int[] soundIds = {R.raw.magnetic_field};
    /**
     * Previous magnitude, kept as the start angle of the next rotation animation.
     */
    private float lastAngle = 0f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.magenticdevice);
        getSupportActionBar().hide();

        FrameLayout mNativeAdContainer;
        mNativeAdContainer = findViewById(R.id.container_native_adad);
        NativeAdManager nativeAdManager = new NativeAdManager();
        nativeAdManager.loadAd(Magnetic.this, mNativeAdContainer, getString(R.string.admob_native), AdConfig.of(this));
        readingText = findViewById(R.id.value);
        speedometer = findViewById(R.id.speedView);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        statusText = findViewById(R.id.status_txt);
        valueText = findViewById(R.id.value_txt);
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.US);
        decimalFormatSymbols.setDecimalSeparator('.');
        // US symbols with a '.' separator force a dot whatever the device locale. "#.00" always
        // prints two decimals, so 1.5 becomes "1.50" and 0.5 becomes ".50".
        decimalFormat = new DecimalFormat("#.00", decimalFormatSymbols);
        // Load the sound resource
        mediaPlayer = MediaPlayer.create(this, soundIds[0]);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            // Euclidean length of the reading. For example, (30, 40, 0) gives 50.
            double totalMagneticField = Math.sqrt(x * x + y * y + z * z);

            // Both branches below overwrite this text in the same event.
            readingText.setText(decimalFormat.format(totalMagneticField/2));

            int totalMagneticFieldInt = (int) totalMagneticField;

            // A magnitude below 1 truncates to 0 and is shown as no sensor. Otherwise the reading
            // shows a third of the magnitude, so 50 gives "16.67".
            if (totalMagneticFieldInt == 0) {
                readingText.setTextSize(15);
                readingText.setTextColor(Color.parseColor("#FFFFFF"));
                readingText.setText("no sensor found");
            } else {
                readingText.setTextSize(25);
                readingText.setText(decimalFormat.format(totalMagneticField/3));
            }

            // Truncated magnitude with the ut string: 50.9 is shown as "50" followed by that unit
            // text.
            String values = String.valueOf(totalMagneticFieldInt);

            valueText.setTextColor(Color.WHITE);
            valueText.setTextSize(40);
            valueText.setText(values + " " + getResources().getString(R.string.ut));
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


            // Update the status text based on totalMagneticField value
            if (totalMagneticField < 45) {
                statusText.setText(getResources().getString(R.string.status_txt));
            } else if (totalMagneticField >= 45 && totalMagneticField <= 70) {
                statusText.setText("WEAK METAL DETECTED");
            } else if (totalMagneticField > 70 && totalMagneticField <= 120) {
                statusText.setText("POTENTIAL METAL DETECTED");
            } else if (totalMagneticField > 120 && totalMagneticField <= 140) {
                statusText.setText("HIGH POTENTIAL METAL DETECTED");
            } else if (totalMagneticField > 140) {
                statusText.setText("EXTREMELY HIGH METAL DETECTED");
            }


            // Update the speedometer with the total magnetic field value
            speedometer.speedTo(value);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops sensor events while the screen is not in the foreground; onResume registers again.
        sensorManager.unregisterListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume, pairing with the unregister in onPause.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
