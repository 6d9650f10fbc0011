/* Stand-in for MPAndroidChart (not served here): x axis. Style and touch settings are accepted and ignored. */
package chartcomponents;

public class XAxis extends ComponentBase {
    public void E(boolean draw) {
    }

    public void I(boolean avoid) {
    }
}
