package androidx.compose.ui.text.font;

/** Compose stand-in: normal (0) or italic (1) type. */
public final class FontStyle {
    public static final Companion Companion = new Companion();
    /** The compiled library's name of the companion. */
    public static final Companion b = Companion;

    private final int value;

    private FontStyle(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The compiled library's boxing of a style value. */
    public static FontStyle c(int value) {
        return new FontStyle(value);
    }

    public static final class Companion {
        public int a() {
            return 1;
        }
    }
}
