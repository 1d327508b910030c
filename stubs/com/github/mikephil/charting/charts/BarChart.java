/*
 * The right axis, legend, description, x-axis labels and scaleEnabled are kept but never used in
 * drawing, and there are no touch gestures; MPAndroidChart renders and uses them all.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * MPAndroidChart stand-in: a bar chart that draws its stacked bars, the left axis with its
 * labels and grid, and the x axis line, from the data it is given.
 */
public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private String noDataText = "No chart data available.";
    private boolean scaleEnabled = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setData(BarData data) {
        this.data = data;
    }

    public BarData getData() {
        return data;
    }

    private float density() {
        return getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float d = density();
        if (data == null || data.getDataSet().getEntries().isEmpty()) {
            paint.setColor(0xFF888888);
            paint.setTextSize(12 * d);
            canvas.drawText(noDataText, getWidth() / 2f - paint.measureText(noDataText) / 2f, getHeight() / 2f, paint);
            return;
        }
        BarDataSet set = data.getDataSet();
        float max = axisLeft.getAxisMaximum();
        if (Float.isNaN(max)) {
            max = 0f;
            for (BarEntry entry : set.getEntries()) {
                max = Math.max(max, entry.getPositiveSum());
            }
        }
        // An unset minimum is 0 here; MPAndroidChart computes it from the data.
        float min = Float.isNaN(axisLeft.getAxisMinimum()) ? 0f : axisLeft.getAxisMinimum();
        if (max <= min) {
            max = min + 1f;
        }
        paint.setTextSize(axisLeft.getTextSize() * d);
        float labelWidth = axisLeft.isDrawLabelsEnabled() ? paint.measureText(axisLeft.getFormattedLabel(max)) + 6 * d : 0f;
        float left = labelWidth;
        float top = paint.getTextSize();
        float bottom = getHeight() - 4 * d;
        float right = getWidth() - 4 * d;
        float height = bottom - top;
        // There are always five grid intervals; MPAndroidChart chooses its own label count and
        // rounds the steps.
        int lines = 5;
        for (int i = 0; i <= lines; i++) {
            float value = min + (max - min) * i / lines;
            float y = bottom - height * i / lines;
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(axisLeft.getGridColor());
                canvas.drawLine(left, y, right, y, paint);
            }
            if (axisLeft.isDrawLabelsEnabled()) {
                paint.setColor(axisLeft.getTextColor());
                canvas.drawText(axisLeft.getFormattedLabel(value), 0f, y + paint.getTextSize() / 3f, paint);
            }
        }
        paint.setColor(0xFF444444);
        if (axisLeft.isDrawAxisLineEnabled()) {
            canvas.drawLine(left, top, left, bottom, paint);
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            canvas.drawLine(left, bottom, right, bottom, paint);
        }
        int count = set.getEntries().size();
        float slot = (right - left) / count;
        for (BarEntry entry : set.getEntries()) {
            // Each bar fills 0.7 of its slot, placed by entry x, and zero or negative stack values
            // are skipped, whereas MPAndroidChart draws negatives below zero.
            float x = left + slot * entry.getX() + slot * 0.15f;
            float base = bottom;
            float[] values = entry.getYVals();
            for (int i = 0; i < values.length; i++) {
                if (values[i] <= 0) {
                    continue;
                }
                float h = height * values[i] / (max - min);
                paint.setColor(set.getColor(i));
                canvas.drawRect(x, base - h, x + slot * 0.7f, base, paint);
                base -= h;
            }
        }
    }
}
