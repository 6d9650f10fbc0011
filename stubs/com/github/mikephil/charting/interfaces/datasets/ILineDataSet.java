/* Stand-in for MPAndroidChart (not served here): a line data set. */
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet extends IDataSet {
    int getColor();

    float getLineWidth();
}
