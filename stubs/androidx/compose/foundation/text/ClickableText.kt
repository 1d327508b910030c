/*
 * Each annotated range reports its start offset when tapped, unlike Compose, which reports the
 * offset of the tapped character.
 */
package androidx.compose.foundation.text

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.compose.foundation.layout.leafNode
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle

/** Compose stand-in: text whose annotated ranges report their offset when tapped. */
@Composable
fun ClickableText(text: AnnotatedString, modifier: Modifier = Modifier, style: TextStyle = TextStyle.Default, onClick: (Int) -> Unit) {
    val spannable = SpannableString(text.spanned)
    for (range in text.annotations) {
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick(range.start)
        }, range.start, range.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    leafNode(
        "text", modifier, "text" to spannable, "color" to style.color.value.toLong(), "fontSize" to style.fontSize.value,
        "fontWeight" to style.fontWeight?.weight, "movementMethod" to LinkMovementMethod.getInstance()
    )
}
