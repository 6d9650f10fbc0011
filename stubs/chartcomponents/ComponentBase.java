/* Stand-in for MPAndroidChart (not served here): shared base of axes, legend and description. */
package chartcomponents;

public class ComponentBase {
    protected boolean enabled = true;
    protected int textColor;

    public void g(boolean enabled) {
        this.enabled = enabled;
    }

    public void h(int color) {
        textColor = color;
    }
}
