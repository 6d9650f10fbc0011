/*
 * Magnetometer screen that reports metal or magnetic objects. It registers for magnetic-field
 * events between onResume and onPause. For each event it computes the field magnitude, shows the
 * three axis values, sets a status line and plays a sound in a middle band. It uses the same
 * thresholds as the simple detector, but does not display the magnitude or a calibration figure.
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

public class Sifie_MetalDetector extends AppCompatActivity implements SensorEventListener {
    MediaPlayer mediaPlayer;
    private SensorManager sensorManager;
    private TextView statusText;
    String tag = "Tag";
    private TextView xText;
    private TextView yText;
    private TextView zText;
    int[] soundResIds = {R.raw.apple};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_metaldetecting);
        // The warning does not close the activity; setup goes on below it.
        if (((SensorManager) getSystemService(Context.SENSOR_SERVICE)).getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Sorry Not Working...");
            builder.setMessage("Sorry Your device doses not support this app beacuse its need magnetic sensor in device");
            // The OK button only cancels the dialog through the static helper below; the activity
            // stays open.
            builder.setPositiveButton("OK", (dialog, which) -> Sifie_MetalDetector.dismissDialog(dialog, which));
            builder.create().show();
        }
        this.sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        this.xText = findViewById(R.id.metalXText);
        this.yText = findViewById(R.id.metalYText);
        this.zText = findViewById(R.id.metalZText);
        this.statusText = findViewById(R.id.detectedText);
        // Created once here and reused by every sensor event; recreated there if null and released
        // in onDestroy.
        this.mediaPlayer = MediaPlayer.create(this, soundResIds[0]);
    }

    /**
     * Static because it needs nothing from the activity; it only cancels the dialog passed in.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.cancel();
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
        // Registration here and unregistration in onPause bound the event stream to the foreground
        // period.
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
            // Plays for truncated magnitudes 81 to 139. For example, 90 plays and 140 stays
            // silent.
            if (alpha > 80 && alpha < 140) {
                if (this.mediaPlayer == null) {
                    this.mediaPlayer = MediaPlayer.create(this, soundResIds[0]);
                }
                this.mediaPlayer.start();
            }
            // Resulting ranges are as follows. Below 45 gives "Detecting...". From 45 to 59 the
            // branches reach only the > 140 test, which fails, so the text is left as it was. From
            // 60 to 140 gives "METAL/Magnetic Detected", and above 140 gives the strong-device
            // text.
            if (alpha < 45) {
                this.statusText.setText("Detecting...");
            } else if (alpha < 60 || alpha > 80) {
                if (alpha <= 80 || alpha > 120) {
                    if (alpha <= 120 || alpha > 140) {
                        if (alpha > 140) {
                            this.statusText.setText("STRONG MAGNETIC DEVICE METAL DETECTED");
                        }
                    } else {
                        this.statusText.setText("METAL/Magnetic Detected");
                    }
                } else {
                    this.statusText.setText("METAL/Magnetic Detected");
                }
            } else {
                this.statusText.setText("METAL/Magnetic Detected");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because MediaPlayer.create may have returned null.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }
    }
}
