/*
 * Packs the switch's draw parameters into a Function1 over DrawScope, so a canvas can take it as
 * its draw lambda. Every value is captured once, at construction. invoke passes all of them
 * unchanged to Switch.drawSwitch, adds the DrawScope last and returns drawSwitch's result.
 */
package ui.common;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The switch's drawing: its track and thumb, in the colours and sizes of the last composition.
 */
final class SwitchCanvasDraw implements Function1<DrawScope, Unit> {
    private final boolean checked;
    private final long checkedTrackColor;
    private final long uncheckedTrackColor;
    private final float width;
    private final float height;
    private final float canvasHeight;
    private final long checkedThumbColor;
    private final long uncheckedThumbColor;
    private final float thumbRadius;
    /**
     * Kept as the State object itself, not a value read from it, so reading the thumb position is
     * left to drawSwitch when drawing happens.
     */
    private final State thumbX;

    SwitchCanvasDraw(boolean checked, long checkedTrackColor, long uncheckedTrackColor, float width, float height,
            float canvasHeight, long checkedThumbColor, long uncheckedThumbColor, float thumbRadius, State thumbX) {
        this.checked = checked;
        this.checkedTrackColor = checkedTrackColor;
        this.uncheckedTrackColor = uncheckedTrackColor;
        this.width = width;
        this.height = height;
        this.canvasHeight = canvasHeight;
        this.checkedThumbColor = checkedThumbColor;
        this.uncheckedThumbColor = uncheckedThumbColor;
        this.thumbRadius = thumbRadius;
        this.thumbX = thumbX;
    }

    @Override
    public Unit invoke(DrawScope drawScope) {
        // The argument order must match drawSwitch's parameters. width, height and canvasHeight
        // are all floats, so swapping two of them would still compile and draw the wrong shape.
        return Switch.drawSwitch(checked, checkedTrackColor, uncheckedTrackColor, width, height, canvasHeight,
                checkedThumbColor, uncheckedThumbColor, thumbRadius, thumbX, drawScope);
    }
}
