/* Stand-in for MPAndroidChart (not served here): a minimal line chart view. Style and touch settings are accepted and ignored. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import chartcomponents.Description;
import chartcomponents.Legend;
import chartcomponents.XAxis;
import chartcomponents.YAxis;
import chartdata.ChartData;
import chartdata.Entry;
import chartdatasets.IDataSet;
import chartdatasets.ILineDataSet;
import chartlisteners.OnChartValueSelectedListener;

public class LineChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private ChartData data;
    private float visibleXRange = Float.MAX_VALUE;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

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

    public void setData(ChartData data) {
        this.data = data;
        invalidate();
    }

    public ChartData getData() {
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

    public void n() {
        invalidate();
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRange = range;
    }

    public void K(float x) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        IDataSet set = data == null ? null : data.g(0);
        float min = axisLeft.getAxisMinimum();
        float yRange = axisLeft.getAxisMaximum() - min;
        if (!(set instanceof ILineDataSet) || set.M() < 2 || yRange <= 0) {
            return;
        }
        float last = set.getEntryForIndex(set.M() - 1).getX();
        float first = Math.max(set.getEntryForIndex(0).getX(), last - visibleXRange);
        float xRange = Math.max(last - first, 1f);
        path.reset();
        for (int i = set.M() - 1; i >= 0; i--) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() < first) {
                break;
            }
            float px = (e.getX() - first) / xRange * getWidth();
            float py = getHeight() - (e.getY() - min) / yRange * getHeight();
            if (i == set.M() - 1) {
                path.moveTo(px, py);
            } else {
                path.lineTo(px, py);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(((ILineDataSet) set).getColor());
        paint.setStrokeWidth(((ILineDataSet) set).getLineWidth()
                * getResources().getDisplayMetrics().density);
        canvas.drawPath(path, paint);
    }
}
