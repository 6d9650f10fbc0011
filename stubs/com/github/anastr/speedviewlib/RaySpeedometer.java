/* Stand-in for the SpeedView gauge library, which is not served here: the RaySpeedometer gauge. */
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Adds nothing to Gauge, so it draws the same plain arc, unlike the library's ray-styled
 * speedometer.
 */
public class RaySpeedometer extends Gauge {
    public RaySpeedometer(Context context) {
        super(context);
    }

    public RaySpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
