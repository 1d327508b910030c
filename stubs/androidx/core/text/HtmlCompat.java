package androidx.core.text;

import android.text.Html;
import android.text.Spanned;

/** Stand-in for androidx.core's HtmlCompat: the framework's Html does the parsing. */
public final class HtmlCompat {
    private HtmlCompat() {
    }

    public static Spanned fromHtml(String source, int flags) {
        return Html.fromHtml(source, flags);
    }
}
