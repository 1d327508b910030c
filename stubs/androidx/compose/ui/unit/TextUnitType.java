/*
 * Compose packs Sp and Em as 1 and 2.
 */
package androidx.compose.ui.unit;

/** Compose stand-in: the unit of a TextUnit, sp or em, as its packed bits. */
public final class TextUnitType {
    public static final Companion Companion = new Companion();

    private TextUnitType() {
    }

    public static final class Companion {
        public long getSp() {
            return 0L;
        }

        public long getEm() {
            return 1L << 32;
        }
    }
}
