/* Stand-in for MPAndroidChart (not served here): a selected value. */
package charthighlight;

public class Highlight {
}
