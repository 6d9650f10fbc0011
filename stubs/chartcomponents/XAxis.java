/* Stand-in for MPAndroidChart (not served here): x axis. */
package chartcomponents;

public class XAxis extends ComponentBase {
    private boolean drawGridLines, avoidFirstLastClipping;

    public void E(boolean draw) {
        drawGridLines = draw;
    }

    public void I(boolean avoid) {
        avoidFirstLastClipping = avoid;
    }
}
