/*
 * Builds a Spannable with clickable ranges. addLink returns the builder so calls can chain, and
 * build returns the same SpannableString the links were set on.
 */
package app.consent

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.View

/** Links the first occurrence of each label in the text to its action. */
class SpanBuilder(text: String) {
    private val spannable = SpannableString(text)

    fun addLink(label: String, action: () -> Unit): SpanBuilder {
        val start = spannable.indexOf(label)
        // indexOf returns -1 for an absent label, which adds no link and raises no error.
        if (start >= 0) {
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = action()
            }, start, start + label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }

    fun build(): Spannable = spannable
}
