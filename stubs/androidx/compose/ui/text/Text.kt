/*
 * Styles become Android spans, and only the fields that spans maps survive; Compose keeps every
 * SpanStyle field and draws them itself.
 */
@file:JvmName("AnnotatedStringKt")

package androidx.compose.ui.text

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

// Compose stand-in: styled text, kept as Android spans.

class SpanStyle(
    val color: Color = Color.Unspecified,
    val fontSize: TextUnit = TextUnit.Unspecified,
    val fontWeight: FontWeight? = null,
    val textDecoration: TextDecoration? = null,
    val fontStyle: FontStyle? = null
) {
    /** The compiled library's constructor with its defaults, as Java callers call it. */
    constructor(
        color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?, fontSynthesis: Any?, fontFamily: Any?,
        featureSettings: String?, letterSpacing: Long, baselineShift: Any?, geometricTransform: Any?, localeList: Any?,
        background: Long, textDecoration: TextDecoration?, shadow: Any?, platformStyle: Any?, drawStyle: Any?, mask: Int,
        marker: kotlin.jvm.internal.DefaultConstructorMarker?
    ) : this(
        if (mask and 1 != 0) Color.Unspecified else Color(color.toULong()),
        if (mask and 2 != 0) TextUnit.Unspecified else TextUnit(fontSize),
        fontWeight, textDecoration, fontStyle
    )
}

class TextStyle(
    val color: Color = Color.Unspecified,
    val fontSize: TextUnit = TextUnit.Unspecified,
    val fontWeight: FontWeight? = null,
    val textAlign: TextAlign? = null,
    val lineHeight: TextUnit = TextUnit.Unspecified
) {
    fun copy(
        color: Color = this.color,
        fontSize: TextUnit = this.fontSize,
        fontWeight: FontWeight? = this.fontWeight,
        textAlign: TextAlign? = this.textAlign,
        lineHeight: TextUnit = this.lineHeight
    ) = TextStyle(color, fontSize, fontWeight, textAlign, lineHeight)

    companion object {
        val Default = TextStyle()
    }
}

/** Text with spans and string annotations (tag, item) over ranges. */
class AnnotatedString(val text: String, val spanned: CharSequence = text, val annotations: List<Range> = emptyList()) {
    class Range(val tag: String, val item: String, val start: Int, val end: Int)

    val length: Int get() = text.length

    fun getStringAnnotations(tag: String, start: Int, end: Int): List<Range> =
        annotations.filter { it.tag == tag && it.start <= end && it.end >= start }

    fun getStringAnnotations(start: Int, end: Int): List<Range> =
        annotations.filter { it.start <= end && it.end >= start }

    override fun toString() = text

    class Builder() {
        val builder = SpannableStringBuilder()
        private val annotations = ArrayList<Range>()
        private val open = ArrayList<Pair<Any, Int>>()

        fun append(text: String) {
            builder.append(text)
        }

        fun append(char: Char) {
            builder.append(char)
        }

        fun pushStyle(style: SpanStyle): Int {
            open.add(style to builder.length)
            return open.size - 1
        }

        fun pushStringAnnotation(tag: String, annotation: String): Int {
            open.add(Range(tag, annotation, 0, 0) to builder.length)
            return open.size - 1
        }

        fun pop() {
            val (what, start) = open.removeAt(open.size - 1)
            val end = builder.length
            when (what) {
                is SpanStyle -> spans(what).forEach { builder.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                is Range -> annotations.add(Range(what.tag, what.item, start, end))
            }
        }

        fun addStyle(style: SpanStyle, start: Int, end: Int) {
            spans(style).forEach { builder.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        }

        fun addStringAnnotation(tag: String, annotation: String, start: Int, end: Int) {
            annotations.add(Range(tag, annotation, start, end))
        }

        val length: Int get() = builder.length

        constructor(text: String) : this() {
            builder.append(text)
        }

        fun toAnnotatedString() = AnnotatedString(builder.toString(), SpannableStringBuilder(builder), annotations.toList())

        /**
         * Weights below 600 show as normal and em sizes are dropped here, whereas Compose applies
         * any weight and scales em sizes by the surrounding font size.
         */
        private fun spans(style: SpanStyle): List<Any> = buildList {
            if (style.color.isSpecified) add(ForegroundColorSpan((style.color.value shr 32).toInt()))
            if ((style.fontWeight?.weight ?: 400) >= 600) add(StyleSpan(Typeface.BOLD))
            if (style.fontStyle?.value == 1) add(StyleSpan(Typeface.ITALIC))
            if (style.textDecoration == TextDecoration.Underline) add(UnderlineSpan())
            if (style.textDecoration == TextDecoration.LineThrough) add(StrikethroughSpan())
            if (style.fontSize.isSpecified && !style.fontSize.isEm) add(AbsoluteSizeSpan(style.fontSize.value.toInt(), true))
        }
    }
}

inline fun buildAnnotatedString(builder: AnnotatedString.Builder.() -> Unit): AnnotatedString =
    AnnotatedString.Builder().apply(builder).toAnnotatedString()

inline fun <R : Any> AnnotatedString.Builder.withStyle(style: SpanStyle, block: AnnotatedString.Builder.() -> R): R {
    pushStyle(style)
    return try {
        block()
    } finally {
        pop()
    }
}

inline fun <R : Any> AnnotatedString.Builder.withAnnotation(tag: String, annotation: String, block: AnnotatedString.Builder.() -> R): R {
    pushStringAnnotation(tag, annotation)
    return try {
        block()
    } finally {
        pop()
    }
}
