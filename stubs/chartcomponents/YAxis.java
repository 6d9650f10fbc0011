/* Stand-in for MPAndroidChart (not served here): y axis. Style and touch settings are accepted and ignored. */
package chartcomponents;

public class YAxis extends ComponentBase {
    public enum AxisDependency { LEFT, RIGHT }

    private float maximum = 100f, minimum;

    public void C(float max) {
        maximum = max;
    }

    public void D(float min) {
        minimum = min;
    }

    public void E(boolean draw) {
    }

    public float getAxisMaximum() {
        return maximum;
    }

    public float getAxisMinimum() {
        return minimum;
    }
}
