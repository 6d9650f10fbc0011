/* Stand-in for MPAndroidChart (not served here): the data sets of a chart. Style and touch settings are accepted and ignored. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import java.util.ArrayList;
import java.util.List;

public class ChartData<T extends IDataSet> {
    private final List<T> sets = new ArrayList<>();

    public void setValueTextColor(int color) {
    }

    public T getDataSetByIndex(int index) {
        return index >= 0 && index < sets.size() ? sets.get(index) : null;
    }

    public void addDataSet(T set) {
        sets.add(set);
    }

    public void addEntry(Entry entry, int setIndex) {
        // An index with no data set throws here, whereas MPAndroidChart logs an error and drops
        // the entry.
        sets.get(setIndex).addEntry(entry);
    }

    public void notifyDataChanged() {
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : sets) {
            count += set.getEntryCount();
        }
        return count;
    }
}
