/* Stand-in for MPAndroidChart (not served here): y axis. */
package chartcomponents;

public class YAxis extends ComponentBase {
    public enum AxisDependency { LEFT, RIGHT }

    private float maximum = 100f, minimum;
    private boolean drawGridLines;

    public void C(float max) {
        maximum = max;
    }

    public void D(float min) {
        minimum = min;
    }

    public void E(boolean draw) {
        drawGridLines = draw;
    }

    public float getAxisMaximum() {
        return maximum;
    }

    public float getAxisMinimum() {
        return minimum;
    }
}
