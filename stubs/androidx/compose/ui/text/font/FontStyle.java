/*
 * The companion offers only Italic; Compose's also gives Normal.
 */
package androidx.compose.ui.text.font;

/** Compose stand-in: normal (0) or italic (1) type. */
public final class FontStyle {
    public static final Companion Companion = new Companion();

    private final int value;

    private FontStyle(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The compiled library's boxing of a style value. */
    public static FontStyle boxImpl(int value) {
        return new FontStyle(value);
    }

    public static final class Companion {
        public int getItalic() {
            return 1;
        }
    }
}
