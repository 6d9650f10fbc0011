/*
 * Graphs live magnetometer readings. Each magnetic-field event is reduced to a whole-number
 * magnitude in microtesla. The magnitude is appended to a scrolling line chart and drives a ray
 * speedometer, a text label and a detection message. An alarm sound plays in the middle band and
 * above 140, and pauses otherwise. onCreate styles the chart and gives it an empty LineData.
 * addEntry relies on that data and creates the single data set lazily with createDataSet on the
 * first reading. The listener is registered in onResume and removed in onPause.
 */
package com.Brisatec.hiddencameradetector;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.github.anastr.speedviewlib.RaySpeedometer;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;

public class Sifie_detectbyGrap extends AppCompatActivity implements SensorEventListener, OnChartValueSelectedListener {
    MediaPlayer alarmPlayer;
    private SensorManager sensorManager;
    /**
     * Used only in onCreate to check that a magnetometer exists; event registration goes through
     * sensorManager.
     */
    private SensorManager probeSensorManager;
    private LineChart chart;
    private RaySpeedometer speedometer;
    private TextView magnitudeText;
    private TextView detectionText;
    int[] soundResIds = {R.raw.apple};


    /**
     * Chart selection callbacks are required by the listener interface but do nothing, so tapping
     * a point has no effect.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detectbygraph);
        TextView myText = findViewById(R.id.myText);
        this.probeSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Either way myText gets a message, and the chart setup below still runs.
        if (this.probeSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Sorry Not Working...");
            builder.setMessage("Sorry Your device doses not support this app beacuse its need magnetic sensor in device");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            builder.create().show();
            myText.setText("Sorry Your Device Does Not Support This App");
        } else {
            myText.setText("Move Phone Near Suspected Devices");
        }
        this.magnitudeText = findViewById(R.id.graphValueText);
        this.detectionText = findViewById(R.id.detectionText);
        this.speedometer = findViewById(R.id.speedometer);
        this.sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        this.alarmPlayer = MediaPlayer.create(this, soundResIds[0]);
        this.chart = findViewById(R.id.chart);
        this.chart.setOnChartValueSelectedListener(this);
        this.chart.getDescription().setEnabled(true);
        this.chart.setTouchEnabled(true);
        this.chart.setDragEnabled(true);
        this.chart.setScaleEnabled(true);
        this.chart.setDrawGridBackground(false);
        this.chart.setPinchZoom(true);
        this.chart.setBackgroundColor(Color.parseColor("#050505"));
        // Empty chart data set up front, so addEntry always finds non-null data and only has to
        // add the data set.
        LineData data = new LineData();
        data.setValueTextColor(Color.WHITE);
        this.chart.setData(data);
        Legend l = this.chart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setTextColor(Color.WHITE);
        XAxis x = this.chart.getXAxis();
        x.setTextColor(Color.WHITE);
        x.setDrawGridLines(false);
        x.setAvoidFirstLastClipping(true);
        x.setEnabled(true);
        YAxis leftAxis = this.chart.getAxisLeft();
        leftAxis.setTextColor(Color.WHITE);
        // Initial 0–100 range, which holds until the first reading resets the maximum.
        leftAxis.setAxisMaximum(100.0f);
        leftAxis.setAxisMinimum(0.0f);
        leftAxis.setDrawGridLines(true);
        this.chart.getAxisRight().setEnabled(false);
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
        this.sensorManager.registerListener(this, this.sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            long alpha = (long) Math.sqrt((x * x) + (y * y) + (z * z));
            addEntry((int) alpha);
            // Keeps the chart's upper bound a little above the latest reading
            this.chart.getAxisLeft().setAxisMaximum(((int) alpha) + 40.0f);
            // Starts the alarm for truncated magnitudes 81 to 139.
            if (alpha > 80 && alpha < 140) {
                if (this.alarmPlayer == null) {
                    this.alarmPlayer = MediaPlayer.create(this, soundResIds[0]);
                }
                this.alarmPlayer.start();
            }
            // Pauses outside that band. At exactly 140 the sound pauses and nothing restarts it.
            // Above 140 it is paused here and then started again by the high-reading branch below,
            // so it keeps playing.
            if ((alpha <= 80 || alpha >= 140) && this.alarmPlayer != null && this.alarmPlayer.isPlaying()) {
                this.alarmPlayer.pause();
            }
            // Resulting messages are as follows. Below 45 gives nothing detected. 45 to 80 falls
            // to the final else with "Camera DETECTED". 81 to 120 gives the camera/speaker/metal
            // message. 121 to 140 gives "POTENTIAL Camera DETECTED", and above 140 gives the
            // high-radiation message with the alarm.
            if (alpha < 45) {
                this.detectionText.setText("NOTHING DETECTED");
            } else if (alpha < 45 || alpha > 80) {
                if (alpha <= 80 || alpha > 120) {
                    if (alpha <= 120 || alpha > 140) {
                        if (alpha > 140) {
                            this.detectionText.setText("DETECTED HIGH RADIATIONS");
                            if (this.alarmPlayer == null) {
                                this.alarmPlayer = MediaPlayer.create(this, soundResIds[0]);
                            }
                            this.alarmPlayer.start();
                        }
                    } else {
                        this.detectionText.setText("POTENTIAL Camera DETECTED");
                    }
                } else {
                    this.detectionText.setText("POTENTIAL CAMERA/SMALL SPEAKER/METAL DETECTED");
                }
            } else {
                this.detectionText.setText("Camera DETECTED");
            }
            this.magnitudeText.setText(String.valueOf(alpha) + " \u00b5T");
            // Percentage of 2000 μT, truncated. For example, alpha 100 moves the needle to 5, and
            // 1500 moves it to 75.
            this.speedometer.speedTo((long) (alpha / 2000.0 * 100.0));
        }
    }

    /**
     * Takes the magnitude as a float because chart entries hold floats. The x position is the
     * current entry count, so successive readings land at x = 0, 1, 2 and so on.
     */
    private void addEntry(float v) {
        LineData data = this.chart.getData();
        if (data != null) {
            ILineDataSet set = data.getDataSetByIndex(0);
            // On the first reading the chart has no data set yet; one is created and added as
            // index 0, which every later call uses.
            if (set == null) {
                set = createDataSet();
                data.addDataSet(set);
            }
            data.addEntry(new Entry(set.getEntryCount(), v), 0);
            // Both the data and the chart must be notified before the range and scroll calls, or
            // the new point is not taken into account.
            data.notifyDataChanged();
            this.chart.notifyDataSetChanged();
            // Limits the view to 2000 x units, which here means the latest 2000 readings.
            // moveViewToX then scrolls to the newest point.
            this.chart.setVisibleXRangeMaximum(2000.0f);
            this.chart.moveViewToX(data.getEntryCount());
        }
    }

    private LineDataSet createDataSet() {
        // Starts with no entries; addEntry fills it one reading at a time.
        LineDataSet set = new LineDataSet(null, "Dynamic Data");
        // Tied to the left axis because the right axis is disabled in onCreate.
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(ColorTemplate.getHoloBlue());
        set.setLineWidth(2.0f);
        // Circles and value labels are turned off, so a long stream draws as a plain line.
        set.setDrawCircles(false);
        set.setFillAlpha(65);
        set.setFillColor(ColorTemplate.getHoloBlue());
        set.setHighLightColor(Color.rgb(244, 117, 117));
        set.setValueTextColor(Color.WHITE);
        set.setValueTextSize(9.0f);
        set.setDrawValues(false);
        return set;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.alarmPlayer != null) {
            this.alarmPlayer.release();
        }
    }
}
