/*
 * Checks that the IncidentStatistics fragment fills its four charts from downloaded data. The
 * tests also check the labels that its x-axis formatters produce, that a pie slice tap toasts its
 * class, and that one failed download does not stop the other charts. Each test starts
 * MainActivity and reaches the fragment either through the menu or by attaching it directly.
 */
package com.renratra.axion.bdcirt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.DataSet;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The four charts, counted by the stand-in server from stubs/server/incidents.csv: 2016 to 2019,
 * five classes with different totals.
 */
public class IncidentStatisticsTest extends AppTestCase {

    /**
     * This reads through the formatter the fragment put on the axis. The stub axis holds null
     * until one is set, so call it only after the chart has data.
     */
    private static String label(BarChart chart, int x) {
        return chart.getXAxis().getValueFormatter().getFormattedValue(x);
    }

    @Test
    public void chartsFillFromTheServerAndASliceToastsItsClass() throws Exception {
        start();
        final IncidentStatistics stats = open(R.id.nav_incident_statistics);
        // The four downloads finish independently, so the test waits for all of them before
        // asserting anything.
        waitFor(() -> stats.barChart1.getData() != null && stats.barChart2.getData() != null
                && stats.pieChart.getData() != null && stats.barChart4.getData() != null);
        assertTrue(shown(stats.incedent_layout));
        // There is one entry per year from 2016 to 2019, so index 1 is the second year, "2017".
        assertEquals(4, stats.barChart1.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals("2017", label(stats.barChart1, 1));
        // There are 5 classes times 12 months, which gives 60 entries. The loop checks that x
        // strictly increases and that entry i rounds to class i/12; for example, entry 13 gives
        // 13/12 = 1, the second class.
        assertEquals(5 * 12, stats.barChart4.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals("Government", label(stats.barChart4, 2));
        DataSet<?> bars = stats.barChart4.getData().getDataSetByIndex(0);
        for (int i = 1; i < bars.getEntryCount(); i++) {
            assertTrue(bars.getEntryForIndex(i).getX() > bars.getEntryForIndex(i - 1).getX());
            assertEquals(i / 12, Math.round(bars.getEntryForIndex(i).getX()));
        }
        assertEquals(5, stats.pieChart.getData().getDataSetByIndex(0).getEntryCount());

        // PieChart's entryAt treats x as a slice index, so 2 selects the third slice. The
        // fragment's listener then toasts its class name and value.
        stats.pieChart.highlightValue(2, 0);
        assertEquals("Government\n30.0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void monthLabelsReadYearDashTwoDigitMonth() throws Exception {
        start();
        final IncidentStatistics stats = open(R.id.nav_incident_statistics);
        waitFor(() -> stats.barChart2.getData() != null);
        int months = stats.barChart2.getData().getDataSetByIndex(0).getEntryCount();
        // The pattern rejects unpadded or out-of-range months such as "2016-1" or "2016-13".
        assertEquals("2016-01", label(stats.barChart2, 0));
        for (int i = 0; i < months; i++) {
            assertTrue(label(stats.barChart2, i), label(stats.barChart2, i).matches("20\\d\\d-(0[1-9]|1[0-2])"));
        }
        assertTrue(stats.month.contains("2016-10") && stats.month.contains("2016-12"));
    }

    @Test
    public void aFailedDownloadLeavesItsChartEmptyAndTheOthersFill() throws Exception {
        start();
        // The fragment is built here rather than from the menu so that ChartUrl_1 can point at a
        // file the server lacks before the view is created.
        final IncidentStatistics stats = new IncidentStatistics();
        stats.ChartUrl_1 = "https://www.incident-stats.example/wp-content/uploads/graphs/graph0.json";
        // commitNow attaches the fragment synchronously, so its downloads start before waitFor
        // polls.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, stats).commitNow();
        waitFor(() -> stats.barChart2.getData() != null && stats.pieChart.getData() != null && stats.barChart4.getData() != null);
        // This is checked only after the other three charts are filled, which shows the failed
        // chart did not hold them back.
        assertNull(stats.barChart1.getData());
    }
}
