/*
 * Computes side padding in dp from the screen's width.
 */
package utils;

/**
 * Sizes that follow the screen's width.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /**
     * Side padding in dp: 16 on phones, growing on wider screens so that content keeps a readable
     * width of at most 600 dp.
     */
    public static float calculatePadding(int screenWidthDp) {
        // Example: 360 dp gives max(16, -120) = 16. 1000 dp gives 200 on each side, leaving 600
        // dp. Padding first grows past 16 above 632 dp.
        return Math.max(16f, (screenWidthDp - 600) / 2f);
    }
}
