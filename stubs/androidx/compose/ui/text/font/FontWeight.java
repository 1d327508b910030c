package androidx.compose.ui.text.font;

/** Compose stand-in: a font weight, 100 to 900. */
public final class FontWeight {
    public static final FontWeight Normal = new FontWeight(400);
    public static final FontWeight Medium = new FontWeight(500);
    public static final FontWeight SemiBold = new FontWeight(600);
    public static final FontWeight Bold = new FontWeight(700);
    public static final Companion Companion = new Companion();
    /** The compiled library's name of the companion. */
    public static final Companion b = Companion;

    private final int weight;

    public FontWeight(int weight) {
        this.weight = weight;
    }

    /** The compiled library's Companion getter of the bold weight, as the Kotlin screens call it. */
    public static FontWeight b() {
        return SemiBold;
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

        /** The compiled library's getters, as the decompiled callers call them. */
        public FontWeight a() {
            return Bold;
        }

        public FontWeight b() {
            return SemiBold;
        }

        public FontWeight c() {
            return Normal;
        }
    }
}
