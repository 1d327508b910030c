/*
 * Draws the loaded contractions as a live stacked bar chart, with one bar per contraction and its
 * duration stacked with the rest that followed it. loadContractions fills the list from the
 * contraction store, and refreshChart rebuilds every bar from that list. startUpdates runs
 * refreshChart once a second on the thread that started it, until stopUpdates is called. Durations
 * and rests that are still open are measured up to the current time, so the newest bars keep
 * growing between refreshes, and the y-axis maximum is recomputed on each refresh.
 */
package com.selvator.contractioncounter.fragments.contractions;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.selvator.contractioncounter.R;
import com.selvator.contractioncounter.analytics.AppInit;
import com.selvator.contractioncounter.data.AppContainer;
import com.selvator.contractioncounter.data.model.Contraction;
import com.selvator.contractioncounter.data.store.ContractionStore;
import com.selvator.contractioncounter.utils.AppUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.joda.time.LocalDateTime;
import org.joda.time.Period;

public final class ContractionsRealtimeChartView extends FrameLayout {
    private final BarChart chart;
    private Timer timer;
    /**
     * True while a refresh task is scheduled; it stops startUpdates from scheduling a second task.
     */
    private boolean running;
    private ContractionStore store;
    /**
     * Contractions in bar order; the rest for each entry is measured up to the start of the entry
     * after it.
     */
    private List<Contraction> contractions;

    public ContractionsRealtimeChartView(Context context, AttributeSet attrs)  {
        super(context, attrs);
        AppInit.Companion.getInstance();
        chart = new BarChart(context);
        timer = new Timer(false);
        store = AppContainer.Companion.getInstance().getContractionStore();
        contractions = new ArrayList<>();
        addView(chart);
        setupChart();
    }

    /**
     * Labels y-axis values, which are seconds, as durations.
     */
    public static final class ElapsedFormatter implements YAxisValueFormatter {
        private final Context context;

        public ElapsedFormatter(Context context) {
            this.context = context;
        }

        @Override
        public String getFormattedValue(float value, YAxis yAxis) {
            // Fractional seconds are dropped and normalizedStandard then moves them into larger
            // fields. For example, 90.7 becomes 90 seconds, which is then 1 minute 30 seconds.
            Period period = Period.seconds((int) value).normalizedStandard();
            DurationFormatter formatter = DurationFormatter.INSTANCE;
            Context context = this.context;
            return formatter.format(context, period);
        }
    }

    /**
     * Resizes the y axis to fit the entries, then builds one stacked data set with the contraction
     * color first and the rest color second, sets it on the chart and redraws.
     */
    private final void setChartData(ArrayList<BarEntry> barEntryArrayList, ArrayList<String> labels) {
        updateAxisMax(barEntryArrayList);
        int restColor = ContextCompat.getColor(getContext(), R.color.contraction_chart_rest);
        int contractionColor = ContextCompat.getColor(getContext(), R.color.contraction_chart_contraction);
        BarDataSet barData = new BarDataSet(barEntryArrayList, "");
        barData.setColors(new int[]{R.color.contraction_chart_contraction}, getContext());
        barData.setValueTextSize(12.0F);
        barData.setHighlightEnabled(false);
        barData.setColors(new int[]{contractionColor, restColor});
        barData.setStackLabels(new String[]{"Contractions", "Rest"});
        barData.setValueTextColor(0);
        BarData data = new BarData(labels, barData);
        this.chart.setData(data);
        this.chart.invalidate();
    }

    /**
     * An ongoing contraction has no end yet, so its duration runs to now and grows on each tick.
     */
    private final float getDurationSeconds(Contraction c) {
        LocalDateTime start = c.getStart();
        LocalDateTime end = c.getEnd();
        if (end == null) {
            end = new LocalDateTime();
        }
        return AppUtils.INSTANCE.secondsBetween(start, end);
    }

    /**
     * Rest after contraction i runs up to the next contraction's start when there is a next one.
     * For the last entry it is 0 while that contraction is ongoing, and otherwise the time from
     * its end until now. A non-last entry without an end throws NullPointerException.
     */
    private final float getRestSeconds(Contraction c, int i)  {
        float restTime;
        if (i < contractions.size() - 1) {
            Contraction next = contractions.get(i + 1);
            AppUtils appUtils = AppUtils.INSTANCE;
            LocalDateTime end = c.getEnd();
            if (end != null) {
                restTime = appUtils.secondsBetween(end, next.getStart());
            } else {
                throw new NullPointerException();
            }
        } else if (c.getEnd() == null) {
            restTime = 0.0F;
        } else {
            AppUtils appUtils = AppUtils.INSTANCE;
            LocalDateTime end = c.getEnd();
            if (end != null) {
                restTime = appUtils.secondsBetween(end, new LocalDateTime());
            } else {
                throw new NullPointerException();
            }
        }
        return restTime;
    }

    /**
     * The y-axis maximum is 1.2 times the tallest stack, but never below 30 seconds. For example,
     * a stack of 60 s of contraction plus 40 s of rest gives 120, while stacks under 25 s leave
     * the floor of 30.
     */
    private final float computeAxisMax(ArrayList<BarEntry> barEntryArrayList) {
        float max = 30;
        Iterator<BarEntry> localIterator = barEntryArrayList.iterator();
        while (localIterator.hasNext()) {
            BarEntry barEntry = localIterator.next();
            float posSum = barEntry.getPositiveSum() * 1.2F;
            if (posSum > max) {
                max = posSum;
            }
        }
        return max;
    }

    private final void setupChart()  {
        setupXAxis();
        setupYAxis();
        chart.setClickable(false);
        chart.setScaleEnabled(false);
        chart.setDescription("");
        // Texts the chart shows while it has no data.
        chart.setNoDataText(getContext().getString(R.string.tools_contraction_no_data_1));
        chart.setNoDataTextDescription(getContext().getString(R.string.tools_contraction_no_data_2));
        ComponentBase legend = chart.getLegend();

        // Hide the Legend
        legend.setEnabled(false);
        // Change font size and color of the chart's paint 7
        Paint p = chart.getPaint(7);
        AppUtils appUtils = AppUtils.INSTANCE;
        Context context = getContext();
        Resources res = context.getResources();
        // dpToPx converts the 20 dp size to pixels for this screen's density.
        p.setTextSize(appUtils.dpToPx(20.0F, res));
        p.setColor(ContextCompat.getColor(getContext(), R.color.primary));
    }

    private final void setupXAxis() {
        XAxis axisLeft = chart.getXAxis();
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawGridLines(false);
        axisLeft.setPosition(XAxis.XAxisPosition.BOTTOM);
        axisLeft.setTextColor(-16777216);
        axisLeft.setTextSize(8.0F);
    }

    private final void setupYAxis() {
        YAxis yAxis = chart.getAxisLeft();
        yAxis.setDrawZeroLine(true);
        yAxis.setDrawAxisLine(true);
        yAxis.setDrawGridLines(false);
        yAxis.setDrawLabels(true);
        // Bars start at zero; the top is set on each refresh by updateAxisMax.
        yAxis.setAxisMinValue(0.0F);
        Context context = getContext();
        yAxis.setValueFormatter(new ElapsedFormatter(context));
        YAxis yAxisRight = chart.getAxisRight();
        yAxisRight.setEnabled(false);
    }

    private final void updateAxisMax(ArrayList<BarEntry> barEntryArrayList) {
        float max = computeAxisMax(barEntryArrayList);
        YAxis yAxis = chart.getAxisLeft();
        yAxis.setAxisMaxValue(max);
        yAxis.setTextSize(10.0F);
    }

    /**
     * Replaces the whole list, and the new data appears on the next refresh. It shares the view's
     * lock with refreshChart, so a swap cannot happen in the middle of a refresh.
     */
    public final synchronized void loadContractions(int maxCount) {
        contractions = g.h.i_2.g(store.findContractions(maxCount, "12"));
    }

    public final void startUpdates() {
        if (running) {
            return;
        }
        // The Handler binds to the calling thread's looper, so the timer thread posts refreshChart
        // back to that thread. Call this method from a looper thread such as the UI thread.
        Handler handler = new Handler();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        ContractionsRealtimeChartView.this.refreshChart();
                    }
                });
            }
        };
        // The first refresh runs at once, then one runs every 1000 ms.
        this.timer.schedule(task, 0L, 1000L);
        running = true;
    }

    public final void stopUpdates() {
        if (!running) {
            return;
        }
        timer.cancel();
        running = false;
        // A cancelled Timer cannot schedule tasks again, so a fresh one is made for the next
        // startUpdates.
        timer = new Timer(false);
    }

    public final synchronized void refreshChart() {
        // With no contractions nothing is set, and the chart keeps its previous data or its
        // no-data text.
        if (contractions.isEmpty()) {
            return;
        }
        ArrayList barEntries = new ArrayList();
        ArrayList labels = new ArrayList();
        int i = 0;
        while (i < contractions.size()) {
            Contraction c = contractions.get(i);
            // The first value is the duration and the second is the rest, matching the order of
            // the two stack colors.
            float[] values = {getDurationSeconds(c), getRestSeconds(c, i)};
            barEntries.add(new BarEntry(values, i));
            // Labels are blank, so the x axis shows no names.
            labels.add("");
            i += 1;
        }
        // Pads up to 12 slots with -1 placeholder bars. With 5 contractions, slots 5 to 11 are
        // added; with 12 or more, none are.
        for (i = contractions.size(); i < 12; i = i + 1) {
            barEntries.add(new BarEntry(-1.0F, i));
            labels.add("");
        }
        setChartData(barEntries, labels);
    }
}
