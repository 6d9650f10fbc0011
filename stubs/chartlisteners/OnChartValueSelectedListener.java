/* Stand-in for MPAndroidChart (not served here): value selection callback. */
package chartlisteners;

import chartdata.Entry;
import charthighlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
