/* Stand-in for MPAndroidChart (not served here): one line of a line chart. Style and touch settings are accepted and ignored. */
package chartdata;

import chartcomponents.YAxis;
import chartdatasets.ILineDataSet;
import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    private final List<Entry> entries;
    private final String label;
    private int color;
    private float lineWidth = 1f;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<Entry>() : entries;
        this.label = label;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
    }

    public void f0(int color) {
        this.color = color;
    }

    public void s0(float width) {
        lineWidth = width;
    }

    public void t0(boolean draw) {
    }

    public void q0(int alpha) {
    }

    public void r0(int color) {
    }

    public void p0(int color) {
    }

    public void H(int color) {
    }

    public void h0(float size) {
    }

    public void g0(boolean draw) {
    }

    @Override
    public int M() {
        return entries.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }

    @Override
    public void addEntry(Entry entry) {
        entries.add(entry);
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }
}
