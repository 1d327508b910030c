package com.github.mikephil.charting.components;

/** MPAndroidChart stand-in: what every chart component has, whether it shows and its text. */
public class ComponentBase {
    protected boolean enabled = true;
    protected int textColor = 0xFF000000;
    protected float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextSize(float size) {
        // Stored raw, while MPAndroidChart clamps the size to 6..24 and converts it from dp to
        // pixels.
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }
}
