/*
 * Any weight is accepted here; Compose's constructor requires 1 to 1000 and throws otherwise.
 */
package androidx.compose.ui.text.font;

/** Compose stand-in: a font weight, 100 to 900. */
public final class FontWeight {
    public static final FontWeight Normal = new FontWeight(400);
    public static final FontWeight Medium = new FontWeight(500);
    public static final FontWeight SemiBold = new FontWeight(600);
    public static final FontWeight Bold = new FontWeight(700);
    public static final Companion Companion = new Companion();

    private final int weight;

    public FontWeight(int weight) {
        this.weight = weight;
    }

    public int getWeight() {
        return weight;
    }

    public static final class Companion {
        public FontWeight getNormal() {
            return Normal;
        }

        public FontWeight getBold() {
            return Bold;
        }

        public FontWeight getSemiBold() {
            return SemiBold;
        }

        public FontWeight getMedium() {
            return Medium;
        }
    }
}
