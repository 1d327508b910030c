/*
 * Builds text and divider leaf nodes whose props the host draws. Both Kotlin Text forms and the
 * TextKt forms end in leafNode, and an unspecified colour or size falls back to the style.
 * MaterialTheme never provides a scheme, so colorScheme always gives the fixed defaults.
 */
@file:JvmName("Material3Kt")

package androidx.compose.material3

import androidx.compose.foundation.Indication
import androidx.compose.foundation.layout.leafNode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

// Compose stand-in: the Material 3 parts the app uses, in plain colours.

class ColorScheme(
    @get:JvmName("getPrimary") val primary: Color = Color(0xFF4E7A2E),
    @get:JvmName("getOnPrimary") val onPrimary: Color = Color.White,
    val background: Color = Color(0xFFF7F9F2),
    val onBackground: Color = Color(0xFF1B1C18),
    @get:JvmName("getSurface") val surface: Color = Color(0xFFFFFFFF),
    val onSurface: Color = Color(0xFF1B1C18)
)

object MaterialTheme {
    private val scheme = ColorScheme()

    val colorScheme: ColorScheme
        @Composable get() = scheme

    @JvmField
    val `$stable` = 0

    /** colorScheme as Java callers read it. */
    fun getColorScheme(composer: Composer?, changed: Int): ColorScheme = scheme
}

/**
 * In this stub it only calls content; Compose's MaterialTheme provides a colour scheme and
 * typography to it.
 */
@Composable
fun MaterialTheme(content: @Composable () -> Unit) = content()

@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = TextStyle.Default
) {
    // lineHeight is accepted but dropped here, while Compose applies it.
    textNode(text, modifier, color, fontSize, fontWeight ?: style.fontWeight, textAlign ?: style.textAlign, maxLines, style)
}

@Composable
fun Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = TextStyle.Default
) {
    textNode(text.spanned, modifier, color, fontSize, fontWeight ?: style.fontWeight, textAlign ?: style.textAlign, maxLines, style)
}

fun textNode(
    text: CharSequence, modifier: Modifier, color: Color, fontSize: TextUnit, fontWeight: FontWeight?,
    textAlign: TextAlign?, maxLines: Int, style: TextStyle
) = leafNode(
    "text", modifier,
    "text" to text,
    "color" to (if (color.isSpecified) color else style.color).value.toLong(),
    "fontSize" to (if (fontSize.isSpecified) fontSize else style.fontSize).value,
    "fontWeight" to fontWeight?.weight,
    "textAlign" to alignName(textAlign?.value),
    "maxLines" to maxLines
)

fun alignName(value: Int?) = when (value) {
    3 -> "center"
    2, 6 -> "end"
    else -> null
}

/** The compiled library's Text, as Java callers call it; set bits of mask are defaults. */
object TextKt {
    /** The compiled library's Text of an annotated string, as Java callers call it; links open in the browser. */
    @JvmStatic
    fun Text(
        text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Any?, onTextLayout: Any?, style: TextStyle?,
        composer: Composer?, changed: Int, changed1: Int, mask: Int
    ) {
        val spanned = android.text.SpannableString(text.spanned)
        for (range in text.annotations) {
            if (range.tag == "URL") spanned.setSpan(android.text.style.URLSpan(range.item), range.start, range.end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        leafNode(
            "text", modifier ?: Modifier, "text" to spanned, "color" to color, "fontSize" to TextUnit(fontSize).value,
            "fontWeight" to fontWeight?.weight, "maxLines" to maxLines, "movementMethod" to android.text.method.LinkMovementMethod.getInstance()
        )
    }

    /**
     * Here overflow, softWrap, minLines and letterSpacing are ignored, which Compose honours.
     */
    @JvmStatic
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
        composer: Composer?, changed: Int, changed1: Int, mask: Int
    ) {
        leafNode(
            "text", modifier ?: Modifier,
            "text" to text,
            "color" to if (mask and 4 != 0) 0x10L else color,
            "fontSize" to if (mask and 8 != 0) Float.NaN else TextUnit(fontSize).value,
            "fontWeight" to fontWeight?.weight,
            "textAlign" to alignName((textAlign as? TextAlign)?.value),
            "maxLines" to if (mask and 0x2000 != 0) Int.MAX_VALUE else maxLines
        )
    }

}

@Composable
fun HorizontalDivider(modifier: Modifier = Modifier, thickness: Dp = 1.dp, color: Color = Color(0x1F000000)) {
    leafNode("divider", androidx.compose.foundation.layout.SizeKt.`fillMaxWidth$default`(androidx.compose.foundation.layout.SizeKt.height(modifier, thickness.value), 1f, 0, null), "color" to color.value.toLong())
}

@Composable
fun VerticalDivider(modifier: Modifier = Modifier, thickness: Dp = 1.dp, color: Color = Color(0x1F000000)) {
    leafNode("divider", androidx.compose.foundation.layout.SizeKt.width(modifier, thickness.value), "color" to color.value.toLong())
}

/** The compiled library's divider, as Java callers call it. */
object DividerKt {
    @JvmStatic
    fun HorizontalDivider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer?, changed: Int, mask: Int) {
        val base = modifier ?: Modifier
        leafNode("divider", androidx.compose.foundation.layout.SizeKt.`fillMaxWidth$default`(androidx.compose.foundation.layout.SizeKt.height(base, if (mask and 2 != 0) 1f else thickness), 1f, 0, null), "color" to color)
    }
}

/** A ripple; the stand-in draws no click feedback. */
fun ripple(bounded: Boolean = true, radius: Dp = Dp.Unspecified, color: Color = Color.Unspecified): Indication = object : Indication {}
