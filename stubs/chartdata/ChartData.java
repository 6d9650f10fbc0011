/* Stand-in for MPAndroidChart (not served here): the data sets of a chart. Style and touch settings are accepted and ignored. */
package chartdata;

import chartdatasets.IDataSet;
import java.util.ArrayList;
import java.util.List;

public class ChartData {
    private final List<IDataSet> sets = new ArrayList<>();

    public void u(int color) {
    }

    public IDataSet g(int index) {
        return index >= 0 && index < sets.size() ? sets.get(index) : null;
    }

    public void a(IDataSet set) {
        sets.add(set);
    }

    public void b(Entry entry, int setIndex) {
        sets.get(setIndex).addEntry(entry);
    }

    public void t() {
    }

    public int j() {
        int count = 0;
        for (IDataSet set : sets) {
            count += set.M();
        }
        return count;
    }
}
