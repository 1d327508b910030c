/*
 * Converts Android text spans into Compose styling on an AnnotatedString.Builder. Each constant
 * names the span class it handles through getSpanClass. In applySpan it casts the span to that
 * class and adds a SpanStyle over start..end, taking the primary colour from the CopierContext
 * where it needs one. URL also adds a string annotation that carries the link, and STYLE picks
 * bold, italic or both from the span's style value. entries exposes the constants in declaration
 * order.
 */
package ui.common;

import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import androidx.compose.ui.graphics.ColorKt;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each constant pairs an Android span class with a way to copy that span onto destination over
 * start..end. The androidx.compose.ui.text.SpanStyle masks name the defaulted arguments: 65535 defaults all sixteen, and each
 * cleared bit marks one argument that is passed.
 */
enum SpanKind {
    URL(null) {
        private final Class spanClass = URLSpan.class;

        @Override
        public void applySpan(Object span, int start, int end, androidx.compose.ui.text.AnnotatedString.Builder destination, CopierContext context) {
            Intrinsics.checkNotNullParameter(span, "span");
            Intrinsics.checkNotNullParameter(destination, "destination");
            Intrinsics.checkNotNullParameter(context, "context");
            URLSpan urlSpan = (URLSpan) span;
            // The annotation tag is the constant's own name(), so anything reading these
            // annotations must look them up by that name, and renaming the constant changes the
            // tag.
            String name = name();
            String url = urlSpan.getURL();
            // A null getURL() fails here, before anything is added to destination.
            Intrinsics.checkNotNullExpressionValue(url, "getURL(...)");
            destination.addStringAnnotation(name, url, start, end);
            // Mask 61438 (0xEFFE) clears bits 0 and 12, so only the colour from
            // context.getPrimaryColor() and the underline decoration are passed. The link is drawn
            // underlined in the primary colour.
            destination.addStyle(new androidx.compose.ui.text.SpanStyle(context.getPrimaryColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                    androidx.compose.ui.text.style.TextDecoration.Companion.getUnderline(), null, null, null, 61438, null), start, end);
        }

        @Override
        public Class getSpanClass() {
            return this.spanClass;
        }
    },
    FOREGROUND_COLOR(null) {
        private final Class spanClass = ForegroundColorSpan.class;

        @Override
        public void applySpan(Object span, int start, int end, androidx.compose.ui.text.AnnotatedString.Builder destination, CopierContext context) {
            Intrinsics.checkNotNullParameter(span, "span");
            Intrinsics.checkNotNullParameter(destination, "destination");
            Intrinsics.checkNotNullParameter(context, "context");
            ForegroundColorSpan colorSpan = (ForegroundColorSpan) span;
            // The span's int color goes through ColorKt.Color. Mask 65534 (0xFFFE) passes only that first
            // argument.
            destination.addStyle(new androidx.compose.ui.text.SpanStyle(ColorKt.Color(colorSpan.getForegroundColor()), 0L, null, null, null, null, null, 0L, null,
                    null, null, 0L, null, null, null, null, 65534, null), start, end);
        }

        @Override
        public Class getSpanClass() {
            return this.spanClass;
        }
    },
    UNDERLINE(null) {
        private final Class spanClass = UnderlineSpan.class;

        @Override
        public void applySpan(Object span, int start, int end, androidx.compose.ui.text.AnnotatedString.Builder destination, CopierContext context) {
            Intrinsics.checkNotNullParameter(span, "span");
            Intrinsics.checkNotNullParameter(destination, "destination");
            Intrinsics.checkNotNullParameter(context, "context");
            // Mask 61439 (0xEFFF) clears only bit 12, so the underline decoration is the one style
            // set. context is checked for null but never read.
            destination.addStyle(new androidx.compose.ui.text.SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, androidx.compose.ui.text.style.TextDecoration.Companion.getUnderline(),
                    null, null, null, 61439, null), start, end);
        }

        @Override
        public Class getSpanClass() {
            return this.spanClass;
        }
    },
    STYLE(null) {
        private final Class spanClass = StyleSpan.class;

        @Override
        public void applySpan(Object span, int start, int end, androidx.compose.ui.text.AnnotatedString.Builder destination, CopierContext context) {
            androidx.compose.ui.text.SpanStyle style;
            Intrinsics.checkNotNullParameter(span, "span");
            Intrinsics.checkNotNullParameter(destination, "destination");
            Intrinsics.checkNotNullParameter(context, "context");
            // 1 = bold, 2 = italic, 3 = bold italic
            switch (((StyleSpan) span).getStyle()) {
                case 1:
                    // Mask 65531 (0xFFFB) clears bit 2, so fontWeight is the only argument passed.
                    style = new androidx.compose.ui.text.SpanStyle(0L, 0L, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, null, null, null, 0L, null, null, null, 0L, null, null,
                            null, null, 65531, null);
                    break;
                case 2:
                    // Mask 65527 (0xFFF7) clears bit 3, so fontStyle is the only argument passed,
                    // wrapped through boxImpl.
                    style = new androidx.compose.ui.text.SpanStyle(0L, 0L, null, androidx.compose.ui.text.font.FontStyle.boxImpl(androidx.compose.ui.text.font.FontStyle.Companion.getItalic()), null, null, null, 0L, null, null, null, 0L,
                            null, null, null, null, 65527, null);
                    break;
                case 3:
                    // Mask 65523 (0xFFF3) clears bits 2 and 3, which passes fontWeight and
                    // fontStyle together.
                    style = new androidx.compose.ui.text.SpanStyle(0L, 0L, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), androidx.compose.ui.text.font.FontStyle.boxImpl(androidx.compose.ui.text.font.FontStyle.Companion.getItalic()), null, null, null, 0L, null, null, null,
                            0L, null, null, null, null, 65523, null);
                    break;
                default:
                    // Any other style value, such as 0, still adds a style over the range, but one
                    // with every argument defaulted.
                    style = new androidx.compose.ui.text.SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                            null, 65535, null);
                    break;
            }
            destination.addStyle(style, start, end);
        }

        @Override
        public Class getSpanClass() {
            return this.spanClass;
        }
    };

    /**
     * This is built once from values() when the enum class initialises, and getEntries returns it
     * as is.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    /**
     * Every constant passes null here; the marker argument is ignored, and the no-argument
     * constructor runs.
     */
    SpanKind(DefaultConstructorMarker marker) {
        this();
    }

    public static EnumEntries<SpanKind> getEntries() {
        return entries;
    }

    SpanKind() {}

    /**
     * Each override casts span to its own span class without checking it first, so callers must
     * pass an instance of getSpanClass(). span, destination and context must be non-null, which
     * every override checks on entry.
     */
    public abstract void applySpan(Object span, int start, int end, androidx.compose.ui.text.AnnotatedString.Builder destination, CopierContext context);

    public abstract Class getSpanClass();
}
