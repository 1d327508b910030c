/*
 * Names the colour resources of the contraction chart's contraction bars, rest bars and grid as
 * constants.
 */
package b6;

import com.selvator.contractioncounter.R;

/**
 * Colour resources of the contraction chart.
 */
public final class ChartColors {
    public static final int contraction = R.color.contraction_chart_contraction;
    public static final int rest = R.color.contraction_chart_rest;
    public static final int grid = R.color.contraction_chart_grid;

    private ChartColors() {
    }
}
