/* Stand-in for the SpeedView gauge library, which is not served here: the DeluxeSpeedView gauge. */
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Adds nothing to Gauge, so it draws the same plain arc as every gauge here, unlike the library's
 * own styled gauge.
 */
public class DeluxeSpeedView extends Gauge {
    public DeluxeSpeedView(Context context) {
        super(context);
    }

    public DeluxeSpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
