/* Stand-in for MPAndroidChart (not served here): chart legend. */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm { LINE, SQUARE, CIRCLE }

    private LegendForm form;

    public void setForm(LegendForm form) {
        // Only stored; nothing here draws a legend, unlike MPAndroidChart.
        this.form = form;
    }
}
