/* Stand-in for MPAndroidChart (not served here): a line data set. */
package chartdatasets;

public interface ILineDataSet extends IDataSet {
    int getColor();

    float getLineWidth();
}
