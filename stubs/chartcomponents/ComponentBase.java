/* Stand-in for MPAndroidChart (not served here): shared base of axes, legend and description. Style and touch settings are accepted and ignored. */
package chartcomponents;

public class ComponentBase {
    public void g(boolean enabled) {
    }

    public void h(int color) {
    }
}
