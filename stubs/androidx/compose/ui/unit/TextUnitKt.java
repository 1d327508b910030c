/*
 * Sp keeps the bits above the float at zero here, whereas Compose sets type bits for sp.
 */
package androidx.compose.ui.unit;

/** Compose stand-in: the compiled library's sp and em builders, as Java callers call them. */
public final class TextUnitKt {
    private TextUnitKt() {
    }

    public static long getSp(int value) {
        return Float.floatToRawIntBits(value) & 0xffffffffL;
    }

    public static long getSp(double value) {
        return Float.floatToRawIntBits((float) value) & 0xffffffffL;
    }

    /** A size of the given type, TextUnitType's Sp or Em. */
    public static long TextUnit(float value, long type) {
        return (Float.floatToRawIntBits(value) & 0xffffffffL) | type;
    }
}
