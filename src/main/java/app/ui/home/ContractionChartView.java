/*
 * Draws contractions as a stacked bar chart. Each bar has a contraction segment and a rest
 * segment, both in seconds. The constructor inflates the layout and runs setupChart once to fix
 * the axes and turn off interaction. showState is the entry point. It stores the state's chart
 * contractions in entries and switches between the empty view and the chart. It builds one stacked
 * BarEntry per contraction from toXValue and toBarHeight, pads to 12 bars, and hands the result to
 * populateChart. populateChart rescales the left axis and sets the data. toBarHeight reads
 * neighbours from entries, so entries must be assigned before any bar is built.
 */
package app.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import b6.ChartColors;

import c6.ContractionChartBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import app.model.Contraction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import ui.common.TimeFormatter;

import org.joda.time.LocalDateTime;
import org.joda.time.Period;

import app.util.InstallChecker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ContractionChartView extends FrameLayout {
   private final ContractionChartBinding binding;
   private final BarChart chart;
   /**
    * Contractions from the latest showState call, in the order the state supplies them.
    * toBarHeight looks up index + 1 in this list.
    */
   private List entries;
   /**
    * Holds one empty string per bar. Only its size is used, as the x-axis label count in
    * updateAxisScale.
    */
   private ArrayList labels;
   public static final Companion Companion = new Companion(null);
   public static final int BAR_LIMIT;

   public ContractionChartView(Context context) {
      this(context, null);
   }

   public ContractionChartView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.entries = (List)(new ArrayList());
      this.labels = new ArrayList();
      // Passing true attaches the inflated layout to this FrameLayout as its child.
      ContractionChartBinding inflated = ContractionChartBinding.inflate(LayoutInflater.from(context), this, true);
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
      this.binding = inflated;
      BarChart chartView = this.binding.chartView;
      Intrinsics.checkNotNullExpressionValue(chartView, "chartView");
      this.chart = chartView;
      // Runs after chart is assigned, because every setup step configures this.chart.
      this.setupChart();
   }

   /**
    * Takes the padded bar list from showState. The axis maximum is computed from these bars before
    * the data set is built and attached, and invalidate() triggers a redraw with the new data.
    */
   private final void populateChart(ArrayList barEntries) {
      this.updateAxisScale(barEntries);
      BarDataSet dataSet = new BarDataSet((List)barEntries, "");
      dataSet.setColors(new int[]{ChartColors.contraction}, this.getContext());
      dataSet.setValueTextSize(12.0F);
      dataSet.setHighlightEnabled(false);
      dataSet.setColors(new int[]{ChartColors.contraction, ChartColors.rest}, this.getContext());
      // The labels follow the order of each entry's value array: contraction first, then rest.
      dataSet.setStackLabels(new String[]{"Contractions", "Rest"});
      // A color int of 0 is fully transparent, so the per-bar value text is drawn invisibly.
      dataSet.setValueTextColor(0);
      BarData data = new BarData(dataSet);
      this.chart.setData(data);
      this.chart.invalidate();
   }

   /**
    * Returns the length of a contraction in seconds. A contraction with no end is measured up to
    * the current time, so an open contraction grows on each redraw.
    */
   private final float toXValue(Contraction contraction) {
      float value;
      if (contraction.getEnd() == null) {
         value = InstallChecker.INSTANCE.secondsBetween(contraction.getStart(), new LocalDateTime());
      } else {
         InstallChecker checker = InstallChecker.INSTANCE;
         LocalDateTime start = contraction.getStart();
         value = checker.secondsBetween(start, contraction.getEnd());
      }

      return value;
   }

   /**
    * Returns the rest after a contraction, in seconds. For every entry but the last, it is the
    * time from this end to the next entry's start; checkNotNull throws if such an entry has no
    * end. For the last entry, it is 0 while the contraction is open, or the time from its end
    * until now once it has ended.
    */
   private final float toBarHeight(Contraction contraction, int index) {
      float height;
      if (index < this.entries.size() - 1) {
         Contraction next = (Contraction)this.entries.get(index + 1);
         InstallChecker checker = InstallChecker.INSTANCE;
         LocalDateTime end = contraction.getEnd();
         Intrinsics.checkNotNull(end);
         height = checker.secondsBetween(end, next.getStart());
      } else if (contraction.getEnd() == null) {
         height = 0.0F;
      } else {
         height = InstallChecker.INSTANCE.secondsBetween(contraction.getEnd(), new LocalDateTime());
      }

      return height;
   }

   /**
    * Returns the y-axis maximum. This is the largest bar total times 1.2, for headroom, but never
    * less than 30. For example, bar totals of 40 and 50 give 60, and totals of 10 and 20 give 30.
    */
   private final float maxBarValue(ArrayList barEntries) {
      float max = 30.0F;
      Iterator iterator = barEntries.iterator();
      Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");

      while(iterator.hasNext()) {
         Object next = iterator.next();
         Intrinsics.checkNotNullExpressionValue(next, "next(...)");
         float scaled = ((BarEntry)next).getPositiveSum() * 1.2F;
         if (scaled > max) {
            max = scaled;
         }
      }

      return max;
   }

   /**
    * Clears the description and no-data text and hides the legend. Scaling is off, so the chart is
    * display only.
    */
   private final void setupChart() {
      this.setupXAxis();
      this.setupLeftAxis();
      this.chart.setClickable(false);
      this.chart.setScaleEnabled(false);
      this.chart.getDescription().setText("");
      this.chart.setNoDataText("");
      this.chart.getLegend().setEnabled(false);
   }

   private final void setupXAxis() {
      XAxis xAxis = this.chart.getXAxis();
      xAxis.setDrawAxisLine(false);
      xAxis.setDrawGridLines(false);
      xAxis.setDrawLabels(false);
      xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
      // -16777216 is 0xFF000000, opaque black. Labels are disabled two lines above, so it has
      // effect only if they are turned on.
      xAxis.setTextColor(-16777216);
      xAxis.setTextSize(8.0F);
   }

   private final void setupLeftAxis() {
      YAxis axisLeft = this.chart.getAxisLeft();
      axisLeft.setDrawZeroLine(true);
      axisLeft.setDrawAxisLine(true);
      axisLeft.setDrawGridLines(true);
      axisLeft.setDrawLabels(true);
      // The axis is pinned at zero so every bar is measured from the baseline.
      axisLeft.setAxisMinValue(0.0F);
      axisLeft.setValueFormatter((IAxisValueFormatter)this.createValueFormatter());
      axisLeft.setGridColor(ContextCompat.getColor(this.getContext(), ChartColors.grid));
      YAxis axisRight = this.chart.getAxisRight();
      axisRight.setEnabled(false);
   }

   /**
    * Treats an axis value as seconds and truncates it to int. normalizedStandard then spreads it
    * over larger fields, so 125.0 becomes 2 minutes 5 seconds before TimeFormatter renders it.
    */
   private final IAxisValueFormatter createValueFormatter() {
      return (IAxisValueFormatter)(new IAxisValueFormatter() {
         public final String getFormattedValue(float value, AxisBase axis) {
            TimeFormatter formatter = TimeFormatter.instance;
            Context context = ContractionChartView.this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            Period period = Period.seconds((int)value).normalizedStandard();
            Intrinsics.checkNotNullExpressionValue(period, "normalizedStandard(...)");
            return formatter.formatDuration(context, period);
         }
      });
   }

   /**
    * Sets the left axis maximum from maxBarValue. The x label count is tied to labels, which
    * showState has already filled for the new bars.
    */
   private final void updateAxisScale(ArrayList barEntries) {
      float max = this.maxBarValue(barEntries);
      this.chart.getAxisLeft().setAxisMaxValue(max);
      this.chart.getAxisLeft().setTextSize(10.0F);
      this.chart.getXAxis().setLabelCount(this.labels.size());
   }

   /**
    * Rebuilds the whole chart from the state each call; nothing from the previous bars is kept
    * except the cleared labels list.
    */
   public final void showState(CounterViewModel.UiState uiState) {
      Intrinsics.checkNotNullParameter(uiState, "uiState");
      // Must be assigned before the loop, because toBarHeight reads this.entries by index.
      this.entries = uiState.getChartContractions();
      if (this.entries.isEmpty()) {
         // 0 is View.VISIBLE and 8 is View.GONE, so exactly one of the empty view and the chart
         // shows.
         this.binding.emptyView.setVisibility(0);
         this.chart.setVisibility(8);
      } else {
         this.binding.emptyView.setVisibility(8);
         this.chart.setVisibility(0);
         // Cleared so the label count matches only the bars built now.
         this.labels.clear();
         ArrayList barEntries = new ArrayList();
         int index;

         for(index = 0; index < this.entries.size(); ++index) {
            Contraction contraction = (Contraction)this.entries.get(index);
            float contractionValue = this.toXValue(contraction);
            float restHeight = this.toBarHeight(contraction, index);
            float restValue;
            // In a COMPLETED session the bar at index CollectionsKt.getLastIndex(entries) drops its rest segment,
            // overriding toBarHeight.
            if (index == CollectionsKt.getLastIndex(this.entries) && uiState.getStatusType() == CounterViewModel.StatusType.COMPLETED) {
               restValue = 0.0F;
            } else {
               restValue = restHeight;
            }

            // A two-value array makes a stacked entry whose segments are contraction then rest.
            // The bar's x position is its index.
            float[] values = new float[]{contractionValue, restValue};
            barEntries.add(new BarEntry((float)index, values));
            this.labels.add("");
         }

         // pad the chart with empty bars up to a fixed count
         for(; index < 12; ++index) {
            barEntries.add(new BarEntry((float)index, -1.0F));
            this.labels.add("");
         }

         this.populateChart(barEntries);
      }

   }

   /**
    * Default-argument constructor: when bit 2 of mask is set, attrs is replaced with null.
    */
   public ContractionChartView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs);
   }

   static {
      BAR_LIMIT = 8;
   }

   /**
    * Holds no members beyond its constructors; BAR_LIMIT is a static field of the outer class.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
