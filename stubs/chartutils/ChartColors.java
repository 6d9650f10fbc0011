/* Stand-in for MPAndroidChart (not served here): chart colours. */
package chartutils;

public final class ChartColors {
    public static int defaultColor() {
        return 0xFF29B6F6;
    }
}
