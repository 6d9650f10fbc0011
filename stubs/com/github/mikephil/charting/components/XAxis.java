/* Stand-in for MPAndroidChart (not served here): x axis. Style and touch settings are accepted and ignored. */
package com.github.mikephil.charting.components;

public class XAxis extends ComponentBase {
    public void setDrawGridLines(boolean draw) {
    }

    public void setAvoidFirstLastClipping(boolean avoid) {
    }
}
