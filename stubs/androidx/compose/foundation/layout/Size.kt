/*
 * Every size modifier appends one element carrying a Size, whose NaN fields mean a side is left
 * alone. SizeKt gives the same forms with plain float dp, and there a mask bit stands for a
 * default. Nothing is measured here: the chain only records what was asked.
 */
@file:JvmName("SizeModifiersKt")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

// Compose stand-in: the size modifiers. Sizes are in dp; NaN leaves a side alone.

data class Size(
    val width: Float = Float.NaN,
    val height: Float = Float.NaN,
    val fillWidth: Float = Float.NaN,
    val fillHeight: Float = Float.NaN,
    val minWidth: Float = Float.NaN,
    val minHeight: Float = Float.NaN,
    val maxWidth: Float = Float.NaN,
    val maxHeight: Float = Float.NaN,
    val aspectRatio: Float = Float.NaN
)

private fun Modifier.size(size: Size) = then(Modifier.Element(size))

fun Modifier.fillMaxWidth(fraction: Float = 1f) = size(Size(fillWidth = fraction))
fun Modifier.fillMaxHeight(fraction: Float = 1f) = size(Size(fillHeight = fraction))
fun Modifier.fillMaxSize(fraction: Float = 1f) = size(Size(fillWidth = fraction, fillHeight = fraction))
fun Modifier.width(width: Dp) = size(Size(width = width.value))
fun Modifier.height(height: Dp) = size(Size(height = height.value))
fun Modifier.size(size: Dp) = size(Size(width = size.value, height = size.value))
fun Modifier.size(width: Dp, height: Dp) = size(Size(width = width.value, height = height.value))
fun Modifier.heightIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified) = size(Size(minHeight = min.value, maxHeight = max.value))
fun Modifier.widthIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified) = size(Size(minWidth = min.value, maxWidth = max.value))
fun Modifier.defaultMinSize(minWidth: Dp = Dp.Unspecified, minHeight: Dp = Dp.Unspecified) = size(Size(minWidth = minWidth.value, minHeight = minHeight.value))
/**
 * In this stub the modifier comes back unchanged, so alignment is ignored; Compose adds a
 * wrap-content modifier that lets content take its own height.
 */
fun Modifier.wrapContentHeight(align: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.CenterVertically): Modifier = this
fun Modifier.wrapContentWidth(): Modifier = this
fun Modifier.aspectRatio(ratio: Float) = size(Size(aspectRatio = ratio))

/** The compiled library's size forms, as Java callers call them; a set bit 1 of mask
* means the fraction was left out and is 1. */
object SizeKt {
    private fun fraction(value: Float, mask: Int) = if (mask and 1 != 0) 1f else value
    @JvmStatic
    fun `fillMaxSize$default`(modifier: Modifier, fraction: Float, mask: Int, marker: Any?) = modifier.fillMaxSize(fraction(fraction, mask))
    @JvmStatic
    fun `fillMaxWidth$default`(modifier: Modifier, fraction: Float, mask: Int, marker: Any?) = modifier.fillMaxWidth(fraction(fraction, mask))
    @JvmStatic
    fun `fillMaxHeight$default`(modifier: Modifier, fraction: Float, mask: Int, marker: Any?) = modifier.fillMaxHeight(fraction(fraction, mask))
    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float) = modifier.fillMaxWidth(fraction)
    @JvmStatic
    fun height(modifier: Modifier, height: Float) = modifier.size(Size(height = height))
    @JvmStatic
    fun width(modifier: Modifier, width: Float) = modifier.size(Size(width = width))
    @JvmStatic
    fun size(modifier: Modifier, size: Float) = modifier.size(Size(width = size, height = size))
    @JvmStatic
    fun size(modifier: Modifier, width: Float, height: Float) = modifier.size(Size(width = width, height = height))
    @JvmStatic
    fun `widthIn$default`(modifier: Modifier, min: Float, max: Float, mask: Int, marker: Any?) =
        modifier.size(Size(minWidth = if (mask and 1 != 0) Float.NaN else min, maxWidth = if (mask and 2 != 0) Float.NaN else max))
    @JvmStatic
    fun `heightIn$default`(modifier: Modifier, min: Float, max: Float, mask: Int, marker: Any?) =
        modifier.size(Size(minHeight = if (mask and 1 != 0) Float.NaN else min, maxHeight = if (mask and 2 != 0) Float.NaN else max))
}
