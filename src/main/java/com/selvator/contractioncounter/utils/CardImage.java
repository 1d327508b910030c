/*
 * Image view that keeps its measured width and sets its height from that width, giving card images
 * a wide landscape shape.
 */
package com.selvator.contractioncounter.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public final class CardImage extends ImageView {
    private final static float aspectRatio = 0.5625F;  // Aspect ratio = 16:9

    public CardImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = this.getMeasuredWidth();
        // Height is the width times 0.5625, truncated; for example, a width of 1080 gives 607.
        setMeasuredDimension(width, (int)(width * aspectRatio));
    }
}
