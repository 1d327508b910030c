package com.github.mikephil.charting.data;

/** MPAndroidChart stand-in: one bar, a single value or a stack of values. */
public class BarEntry {
    private final float x;
    private final float[] yVals;

    public BarEntry(float x, float y) {
        // Stores a one-value array, while MPAndroidChart leaves getYVals null for single-value
        // bars.
        this(x, new float[]{y});
    }

    public BarEntry(float x, float[] yVals) {
        this.x = x;
        this.yVals = yVals;
    }

    public float getX() {
        return x;
    }

    public float[] getYVals() {
        return yVals;
    }

    public float getPositiveSum() {
        float sum = 0f;
        for (float v : yVals) {
            if (v > 0) {
                sum += v;
            }
        }
        return sum;
    }
}
