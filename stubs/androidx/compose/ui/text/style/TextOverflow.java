/*
 * Compose's Visible overflow is absent here.
 */
package androidx.compose.ui.text.style;

/** Compose stand-in: how text that does not fit ends; 1 clips, 2 ends with an ellipsis. */
public final class TextOverflow {
    public static final Companion Companion = new Companion();

    private TextOverflow() {
    }

    public static final class Companion {
        public int getClip() {
            return 1;
        }

        public int getEllipsis() {
            return 2;
        }
    }
}
