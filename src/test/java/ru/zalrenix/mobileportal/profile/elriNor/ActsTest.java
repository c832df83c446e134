/*
 * Walks a teacher's acts screen through a month change and chart taps, using one course's data for
 * two months. The server starts once per class rather than per test. The test reads the month
 * cards, each tab adapter's count and the chart's bar data. It then sends synthesized touches to
 * check that a bar selects its tab and narrows that tab's list to the bar's day, and that the
 * first tab's filter is cleared when another bar is tapped.
 */
package ru.zalrenix.mobileportal.profile.elriNor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.zalrenix.mobileportal.MainActivity;
import ru.zalrenix.mobileportal.R;
import testing.AppHarness;
import testing.ViewTree;

/** The teacher's acts against the stub server's two months (November and December 2026) of one course. */
@RunWith(RobolectricTestRunner.class)
public class ActsTest {

    /**
     * Set in the test so that text() can read views of the signed-in activity.
     */
    private MainActivity activity;

    @BeforeClass
    public static void server() throws Exception {
        AppHarness.startServer();
    }

    @AfterClass
    public static void stop() {
        AppHarness.stopServer();
    }

    @Test
    public void theTeacherSeesAMonthsActsAndTappingABarFiltersItsTab() throws Exception {
        activity = AppHarness.signIn("petrova.an@university.example").get();
        AppHarness.waitForFirstScreen(activity);
        // Clicks the profile item of the bottom navigation directly, then waits until the profile
        // rows exist.
        activity.findViewById(R.id.profileFragment).performClick();
        AppHarness.waitUntil(() -> activity.findViewById(R.id.layoutElriNor) != null);
        activity.findViewById(R.id.layoutElriNor).performClick();
        // The acts screen opens on the latest month, December.
        AppHarness.waitUntil(() -> "Декабрь, 2026".equals(text(R.id.firstCardTitle)));
        ElriNorFragment acts = (ElriNorFragment) AppHarness.currentFragment(activity);
        assertEquals("Университет", ((Spinner) activity.findViewById(R.id.periodSpinner)).getSelectedItem());
        assertEquals("3,500.00 ₽", text(R.id.firstCardValue));

        // backButton moves the screen back one month.
        activity.findViewById(R.id.backButton).performClick();
        // Also waits for the first tab's list to fill, since the card and the lists update
        // separately.
        AppHarness.waitUntil(() -> "Ноябрь, 2026".equals(text(R.id.firstCardTitle)) && acts.actsTabFirst.first.getItemCount() == 2);
        assertEquals("11,250.00 ₽", text(R.id.firstCardValue));
        assertEquals("Всего часов: 1", text(R.id.secondCardValue));
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(6, tabs.getTabCount());
        // The list pairs adapters with expected counts in the order written, with actsTabFourth
        // read third and actsTabThird fourth.
        assertEquals(List.of(2, 1, 0, 0, 0, 1), List.of(acts.actsTabFirst.first.getItemCount(), acts.actsTabSecond.first.getItemCount(),
                acts.actsTabFourth.first.getItemCount(), acts.actsTabThird.first.getItemCount(),
                acts.actsTabFifth.first.getItemCount(), acts.actsTabSixth.first.getItemCount()));
        // Both groups of a lecture keep their hours, though they are equal.
        AppHarness.waitUntil(() -> ViewTree.texts(acts.actsTabFirst.second).stream().anyMatch(t -> t.contains("ИВТ-21 — 2 ч., ИВТ-22 — 2 ч.")));

        // One column group a day, in date order: lectures on 2 and 9 November, a retake on 20 November.
        RoundedBarChart chart = activity.findViewById(R.id.chart);
        // Series 0 holds the lecture counts per day and series 1 the retake count, as the value
        // checks below show.
        BarData bars = chart.getBarData();
        ValueFormatter days = chart.getXAxis().getValueFormatter();
        // X positions are day indexes 0, 1 and 2, formatted as day-month.
        assertEquals(List.of("02-11", "09-11", "20-11"), List.of(days.getFormattedValue(0), days.getFormattedValue(1), days.getFormattedValue(2)));
        assertEquals(List.of(1f, 1f, 0f), values(bars, 0));
        assertEquals(List.of(0f, 0f, 1f), values(bars, 1));

        // Tapping series 0 at day index 1 (9 November) keeps tab 0 selected and narrows its list
        // from 2 acts to 1.
        tapBar(chart, 0, 1);
        assertEquals(1, acts.actsTabFirst.first.getItemCount());
        assertEquals(0, tabs.getSelectedTabPosition());
        // Tapping series 1 at day index 2 (20 November) switches to tab 1 with its one act, and
        // tab 0's list goes back to both acts.
        tapBar(chart, 1, 2);
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals(1, acts.actsTabSecond.first.getItemCount());
        assertEquals(2, acts.actsTabFirst.first.getItemCount());
    }

    /** Taps the middle of a series' column on a day, as drawn. */
    private static void tapBar(RoundedBarChart chart, int series, int day) {
        // Draws once onto an offscreen bitmap so the chart's transformer and content rect match
        // the current data before positions are computed.
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        // Maps the entry's x value to a screen pixel with the left-axis transformer; the tap's y
        // is the plot area's vertical centre.
        float x = chart.getTransformer(YAxis.AxisDependency.LEFT).xValueToPixel(chart.getBarData().getDataSetByIndex(series).getEntryForIndex(day).getX());
        RectF content = chart.getViewPortHandler().getContentRect();
        // Fails early if the column lies outside the plotted area, where a tap would select
        // nothing.
        assertTrue(content.contains(x, content.centerY()));
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time form a tap, which the chart handles as a bar
        // selection.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, content.centerY(), 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, content.centerY(), 0));
        AppHarness.idle();
    }

    /**
     * Collects a series' y values in entry order so they can be compared as a list.
     */
    private static List<Float> values(BarData bars, int series) {
        List<Float> values = new ArrayList<>();
        for (int i = 0; i < bars.getDataSetByIndex(series).getEntryCount(); i++) {
            values.add(bars.getDataSetByIndex(series).getEntryForIndex(i).getY());
        }
        return values;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
