/* Stand-in for the SpeedView gauge library, which is not served here: the SpeedView gauge. */
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Adds nothing to Gauge, so it draws the same plain arc, unlike the library's own gauge style.
 */
public class SpeedView extends Gauge {
    public SpeedView(Context context) {
        super(context);
    }

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
