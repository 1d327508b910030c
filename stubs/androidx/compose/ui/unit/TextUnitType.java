package androidx.compose.ui.unit;

/** Compose stand-in: the unit of a TextUnit, sp or em, as its packed bits. */
public final class TextUnitType {
    public static final Companion Companion = new Companion();
    /** The compiled library's name of the companion. */
    public static final Companion b = Companion;

    private TextUnitType() {
    }

    public static final class Companion {
        public long getSp() {
            return 0L;
        }

        public long getEm() {
            return 1L << 32;
        }

        public long a() {
            return getEm();
        }

        public long b() {
            return getSp();
        }
    }
}
