/* Stand-in for MPAndroidChart (not served here): chart description. */
package chartcomponents;

public class Description extends ComponentBase {
}
