@file:JvmName("PaddingModifiersKt")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Compose stand-in: the padding modifiers and PaddingValues; the renderer reads the elements.

data class Padding(val start: Float, val top: Float, val end: Float, val bottom: Float)

class PaddingValues(val start: Dp = 0.dp, val top: Dp = 0.dp, val end: Dp = 0.dp, val bottom: Dp = 0.dp) {
    constructor(all: Dp) : this(all, all, all, all)
    constructor(horizontal: Dp = 0.dp, vertical: Dp = 0.dp) : this(horizontal, vertical, horizontal, vertical)

    fun calculateTopPadding() = top
    fun calculateBottomPadding() = bottom
}

/**
 * Negative padding passes through here, whereas Compose's padding modifier rejects it with
 * IllegalArgumentException.
 */
private fun Modifier.pad(start: Float, top: Float, end: Float, bottom: Float) =
    then(Modifier.Element(Padding(start, top, end, bottom)))

fun Modifier.padding(all: Dp) = pad(all.value, all.value, all.value, all.value)
fun Modifier.padding(horizontal: Dp = 0.dp, vertical: Dp = 0.dp) = pad(horizontal.value, vertical.value, horizontal.value, vertical.value)
fun Modifier.padding(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp) = pad(start.value, top.value, end.value, bottom.value)
fun Modifier.padding(paddingValues: PaddingValues) = pad(paddingValues.start.value, paddingValues.top.value, paddingValues.end.value, paddingValues.bottom.value)

/** The compiled library's padding forms, as Java callers call them. */
object PaddingKt {
    @JvmStatic
    fun padding(modifier: Modifier, paddingValues: PaddingValues) = modifier.padding(paddingValues)
    @JvmStatic
    fun `PaddingValues$default`(start: Float, top: Float, end: Float, bottom: Float, mask: Int, marker: Any?) =
        PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))
    @JvmStatic
    fun padding(modifier: Modifier, all: Float) = modifier.pad(all, all, all, all)
    @JvmStatic
    fun `padding$default`(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int, marker: Any?) =
        modifier.pad(horizontal, vertical, horizontal, vertical)
    @JvmStatic
    fun `padding$default`(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int, marker: Any?) =
        modifier.pad(start, top, end, bottom)
    @JvmStatic
    fun PaddingValues(all: Float) = PaddingValues(Dp(all))
    @JvmStatic
    fun PaddingValues(start: Float, top: Float, end: Float, bottom: Float) = PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))
    @JvmStatic
    fun PaddingValues(horizontal: Float, vertical: Float) = PaddingValues(Dp(horizontal), Dp(vertical))
}

/** Window insets: the stand-in's content already sits inside the system bars. */
class WindowInsets {
    companion object
}

fun WindowInsets.union(other: WindowInsets) = this

val WindowInsets.Companion.statusBars: WindowInsets get() = WindowInsets()
val WindowInsets.Companion.displayCutout: WindowInsets get() = WindowInsets()
/**
 * This adds no padding, whereas Compose pads by the sizes of the insets.
 */
fun Modifier.windowInsetsPadding(insets: WindowInsets): Modifier = this
