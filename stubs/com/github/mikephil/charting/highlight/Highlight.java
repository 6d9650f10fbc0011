/* Stand-in for MPAndroidChart (not served here): a selected value. */
package com.github.mikephil.charting.highlight;

public class Highlight {
}
