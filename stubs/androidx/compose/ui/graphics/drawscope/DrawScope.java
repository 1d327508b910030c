package androidx.compose.ui.graphics.drawscope;

import androidx.compose.ui.geometry.CornerRadiusKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.SizeKt;

/**
 * Compose stand-in: what a canvas composable draws on. The static methods are drawRoundRect and
 * drawCircle with their defaults.
 */
public interface DrawScope {
    float getDensity();

    void drawRoundRect(long color, float left, float top, float width, float height, float radiusX, float radiusY);

    void drawCircle(long color, float radius, float centerX, float centerY);

    /** A dp value in pixels. */
    default float toPx(float dp) {
        return dp * getDensity();
    }

    static void drawRoundRect$default(DrawScope scope, long color, long topLeft, long size, long cornerRadius, Object style, float alpha,
            Object colorFilter, int blendMode, int mask, Object marker) {
        // Ignores the mask, style, alpha, colour filter and blend mode; Compose fills masked
        // defaults such as size and applies the rest.
        scope.drawRoundRect(color, OffsetKt.first(topLeft), OffsetKt.second(topLeft), SizeKt.first(size), SizeKt.second(size),
                CornerRadiusKt.first(cornerRadius), CornerRadiusKt.second(cornerRadius));
    }

    static void drawCircle$default(DrawScope scope, long color, float radius, long center, float alpha, Object style, Object colorFilter,
            int blendMode, int mask, Object marker) {
        scope.drawCircle(color, radius, OffsetKt.first(center), OffsetKt.second(center));
    }
}
