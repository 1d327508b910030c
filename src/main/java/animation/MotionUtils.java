/*
 * Shared static interpolator instances and linear interpolation helpers that map a fraction onto
 * float or int values.
 */
package animation;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public abstract class MotionUtils {
    public static final TimeInterpolator decelerateInterpolator = new DecelerateInterpolator();
    public static final TimeInterpolator fastOutLinearInInterpolator = new x3.a_2();
    public static final TimeInterpolator fastOutSlowInInterpolator = new x3.b_2();
    public static final TimeInterpolator linearInterpolator = new LinearInterpolator();
    public static final TimeInterpolator linearOutSlowInInterpolator = new x3.c_2();

    /**
     * A fraction of 0 gives startValue and 1 gives endValue; values outside that range
     * extrapolate, so lerp(10, 20, 1.5) is 25.
     */
    public static float lerp(float startValue, float endValue, float fraction) {
        return startValue + (fraction * (endValue - startValue));
    }

    // Maps fraction from [startFraction, endFraction] onto [startValue, endValue], clamped at both ends.
    public static float lerpInRange(float startValue, float endValue, float startFraction, float endFraction, float fraction) {
        // For example, lerpInRange(0, 100, 0.2, 0.6, 0.4) rescales to (0.4-0.2)/0.4 = 0.5 and
        // returns 50. If startFraction equals endFraction, one of the two checks always returns,
        // so the division below never sees a zero range.
        if (fraction <= startFraction) {
            return startValue;
        }
        if (fraction >= endFraction) {
            return endValue;
        }
        return lerp(startValue, endValue, (fraction - startFraction) / (endFraction - startFraction));
    }

    /**
     * Only the offset is rounded, using Math.round's half-up rule, so lerpInt(0, 3, 0.5) is
     * round(1.5) = 2.
     */
    public static int lerpInt(int startValue, int endValue, float fraction) {
        return startValue + Math.round(fraction * ((float) (endValue - startValue)));
    }
}
