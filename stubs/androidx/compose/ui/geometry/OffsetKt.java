package androidx.compose.ui.geometry;

/** Compose stand-in: the compiled library's Offset builder and its two parts. */
public final class OffsetKt {
    private OffsetKt() {
    }

    public static long Offset(float first, float second) {
        return Geometry.pack(first, second);
    }

    public static float first(long packed) {
        return Geometry.first(packed);
    }

    public static float second(long packed) {
        return Geometry.second(packed);
    }
}
