/* Stand-in for MPAndroidChart (not served here): data of a line chart. */
package chartdata;

public class LineData extends ChartData {
}
