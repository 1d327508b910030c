/*
 * Checks that SpanKind copies Android style, URL and foreground-colour spans into a Compose
 * AnnotatedString builder. It then reads the built text back as an Android Spanned under
 * Robolectric, to find each span over its own word.
 */
package ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import androidx.compose.ui.text.AnnotatedString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpanKindTest {

    @Test
    public void eachKindCopiesItsSpan() {
        // The word ranges are bold 0 to 4, italic 5 to 11, link 12 to 16 and red 17 to 20, each
        // with an exclusive end.
        AnnotatedString.Builder builder = new AnnotatedString.Builder("bold italic link red");
        // The link colour asserted below, 0xFF0000FF, is the upper 32 bits of this long.
        CopierContext context = new CopierContext(0xFF0000FF00000000L, null);
        SpanKind.STYLE.applySpan(new StyleSpan(Typeface.BOLD), 0, 4, builder, context);
        SpanKind.STYLE.applySpan(new StyleSpan(Typeface.ITALIC), 5, 11, builder, context);
        SpanKind.URL.applySpan(new URLSpan("https://example.org"), 12, 16, builder, context);
        SpanKind.FOREGROUND_COLOR.applySpan(new ForegroundColorSpan(0xFFFF0000), 17, 20, builder, context);
        AnnotatedString text = builder.toAnnotatedString();
        Spanned spanned = (Spanned) text.getSpanned();

        assertEquals(Typeface.BOLD, spanned.getSpans(0, 4, StyleSpan.class)[0].getStyle());
        assertEquals(Typeface.ITALIC, spanned.getSpans(5, 11, StyleSpan.class)[0].getStyle());
        assertEquals("https://example.org", text.getStringAnnotations("URL", 12, 16).get(0).getItem());
        // A URL span gives a URL string annotation, an underline and the context's colour, all
        // over the same range.
        assertTrue(spanned.getSpans(12, 16, UnderlineSpan.class).length > 0);
        assertEquals(0xFF0000FF, spanned.getSpans(12, 16, ForegroundColorSpan.class)[0].getForegroundColor());
        assertEquals(0xFFFF0000, spanned.getSpans(17, 20, ForegroundColorSpan.class)[0].getForegroundColor());
    }
}
