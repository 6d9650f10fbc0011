/*
 * Reuses MetersTest's device, read and expect helpers to feed readings to Sifie_detectbyGrap and
 * to check the chart, gauge, texts and sound after each one. A single test walks the magnitudes
 * 20, 50, 100 and 300 through every band in turn.
 */
package com.Brisatec.hiddencameradetector;

import static com.Brisatec.hiddencameradetector.MetersTest.expect;
import static com.Brisatec.hiddencameradetector.MetersTest.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.github.mikephil.charting.charts.LineChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The graph screen: each magnetometer reading adds a chart entry, lifts the left axis to reading
 * + 40, and sets the value text, the gauge (percent of 2000) and the band's message.
 */
@RunWith(RobolectricTestRunner.class)
public class GraphTest {

    /**
     * Compares the number of entries so far, and compares the left axis maximum exactly with no
     * tolerance.
     */
    private static void charted(LineChart chart, int entries, float axisMax) {
        assertEquals(entries, chart.getData().getEntryCount());
        assertEquals(axisMax, chart.getAxisLeft().getAxisMaximum(), 0f);
    }

    @Test
    public void eachReadingIsChartedGaugedAndClassified() {
        MetersTest.device(true);
        Sifie_detectbyGrap a = Robolectric.buildActivity(Sifie_detectbyGrap.class).setup().get();
        // A magnetometer is present, so no dialog about an unsupported device is shown.
        assertNull(ShadowDialog.getLatestDialog());
        LineChart chart = a.findViewById(R.id.chart);
        expect(a, false, R.id.myText, "Move Phone Near Suspected Devices");
        read(0, 0, 20);
        charted(chart, 1, 60f);
        expect(a, false, R.id.graphValueText, "20 \u00b5T", R.id.speedometer, 1f, R.id.detectionText, "NOTHING DETECTED");
        // Worked through: (30,40,0) has magnitude 50, so the axis maximum is 50 + 40 = 90 and the
        // gauge is 50 / 2000 = 2.5 percent, which is shown as 2, so the percent is cut to a whole
        // number.
        read(30, 40, 0);
        charted(chart, 2, 90f);
        expect(a, false, R.id.graphValueText, "50 \u00b5T", R.id.speedometer, 2f, R.id.detectionText, "Camera DETECTED");
        read(0, 0, 100);
        charted(chart, 3, 140f);
        // 100 is the first reading in this walk that starts the sound.
        expect(a, true, R.id.graphValueText, "100 \u00b5T", R.id.speedometer, 5f,
                R.id.detectionText, "POTENTIAL CAMERA/SMALL SPEAKER/METAL DETECTED");
        // The player is paused here, so the next check shows that the 300 reading starts it again.
        MetersTest.player.pause();
        read(0, 0, 300);
        charted(chart, 4, 340f);
        expect(a, true, R.id.graphValueText, "300 \u00b5T", R.id.speedometer, 15f, R.id.detectionText, "DETECTED HIGH RADIATIONS");
    }
}
