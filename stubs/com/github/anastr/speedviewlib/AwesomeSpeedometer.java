/* Stand-in for the SpeedView gauge library, which is not served here: the AwesomeSpeedometer gauge. */
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Adds nothing to Gauge, so it draws the same plain arc as every gauge here, unlike the library's
 * own styled speedometer.
 */
public class AwesomeSpeedometer extends Gauge {
    public AwesomeSpeedometer(Context context) {
        super(context);
    }

    public AwesomeSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
