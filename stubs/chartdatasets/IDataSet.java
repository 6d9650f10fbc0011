/* Stand-in for MPAndroidChart (not served here): a data set. */
package chartdatasets;

import chartdata.Entry;

public interface IDataSet {
    int M();

    Entry getEntryForIndex(int index);

    void addEntry(Entry entry);
}
