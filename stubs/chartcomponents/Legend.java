/* Stand-in for MPAndroidChart (not served here): chart legend. */
package chartcomponents;

public class Legend extends ComponentBase {
    public enum LegendForm { LINE, SQUARE, CIRCLE }

    private LegendForm form;

    public void setForm(LegendForm form) {
        this.form = form;
    }
}
