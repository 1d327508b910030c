/*
 * Inflates the contraction chart layout and holds its FrameLayout root, its bar chart and its
 * empty view.
 */
package c6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.selvator.contractioncounter.R;

/**
 * View binding of layout/contraction_chart.
 */
public final class ContractionChartBinding {
    private final FrameLayout root;
    public final BarChart chartView;
    public final View emptyView;

    private ContractionChartBinding(FrameLayout root) {
        this.root = root;
        // Each view is looked up once, and a missing id leaves its field null.
        chartView = root.findViewById(R.id.chart_view);
        emptyView = root.findViewById(R.id.empty_view);
    }

    public FrameLayout getRoot() {
        return root;
    }

    /** With attachToParent the layout is added to parent, as the chart view does. */
    public static ContractionChartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached, so the result is the layout's own root. parent
        // is only added to afterwards and must not be null when attaching.
        View view = inflater.inflate(R.layout.contraction_chart, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ContractionChartBinding((FrameLayout) view);
    }
}
