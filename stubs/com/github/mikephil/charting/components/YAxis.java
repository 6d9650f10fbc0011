/* Stand-in for MPAndroidChart (not served here): y axis. Style and touch settings are accepted and ignored. */
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {
    public enum AxisDependency { LEFT, RIGHT }

    /**
     * The range defaults to 0 to 100 here, where MPAndroidChart fits an unset range to the data.
     */
    private float maximum = 100f, minimum;

    public void setAxisMaximum(float max) {
        maximum = max;
    }

    public void setAxisMinimum(float min) {
        minimum = min;
    }

    public void setDrawGridLines(boolean draw) {
    }

    public float getAxisMaximum() {
        return maximum;
    }

    public float getAxisMinimum() {
        return minimum;
    }
}
