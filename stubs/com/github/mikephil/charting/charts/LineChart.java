/* Stand-in for MPAndroidChart (not served here): a minimal line chart view. Style and touch settings are accepted and ignored. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class LineChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private LineData data;
    private float visibleXRange = Float.MAX_VALUE;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The listener is dropped, so no selection callback ever fires. MPAndroidChart reports taps on
     * values to it.
     */
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
    }

    public Description getDescription() {
        return description;
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean draw) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRange = range;
    }

    /**
     * Only redraws; the visible window always ends at the last entry whatever x is given, whereas
     * MPAndroidChart scrolls the viewport to x.
     */
    public void moveViewToX(float x) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the first data set is drawn, with no axes, grid, legend or description, unlike
        // MPAndroidChart, which renders all of them.
        ILineDataSet set = data == null ? null : data.getDataSetByIndex(0);
        float min = axisLeft.getAxisMinimum();
        float yRange = axisLeft.getAxisMaximum() - min;
        if (set == null || set.getEntryCount() < 2 || yRange <= 0) {
            return;
        }
        float last = set.getEntryForIndex(set.getEntryCount() - 1).getX();
        float first = Math.max(set.getEntryForIndex(0).getX(), last - visibleXRange);
        float xRange = Math.max(last - first, 1f);
        path.reset();
        for (int i = set.getEntryCount() - 1; i >= 0; i--) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() < first) {
                break;
            }
            float px = (e.getX() - first) / xRange * getWidth();
            float py = getHeight() - (e.getY() - min) / yRange * getHeight();
            if (i == set.getEntryCount() - 1) {
                path.moveTo(px, py);
            } else {
                path.lineTo(px, py);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(set.getLineWidth()
                * getResources().getDisplayMetrics().density);
        canvas.drawPath(path, paint);
    }
}
