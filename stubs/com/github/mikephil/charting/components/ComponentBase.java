/* Stand-in for MPAndroidChart (not served here): shared base of axes, legend and description. Style and touch settings are accepted and ignored. */
package com.github.mikephil.charting.components;

public class ComponentBase {
    /**
     * Ignored here; in MPAndroidChart, disabling hides the component.
     */
    public void setEnabled(boolean enabled) {
    }

    public void setTextColor(int color) {
    }
}
