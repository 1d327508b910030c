package androidx.compose.ui.geometry;

/** Compose stand-in: the compiled library's CornerRadius builder and its two parts. */
public final class CornerRadiusKt {
    private CornerRadiusKt() {
    }

    public static long CornerRadius(float first, float second) {
        return Geometry.pack(first, second);
    }

    public static float first(long packed) {
        return Geometry.first(packed);
    }

    public static float second(long packed) {
        return Geometry.second(packed);
    }
}
