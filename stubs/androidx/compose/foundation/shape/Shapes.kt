/*
 * Builds rounded shapes; unlike Compose, the four-corner form uses the largest radius for every
 * corner.
 */
@file:JvmName("ShapesKt")

package androidx.compose.foundation.shape

import androidx.compose.ui.unit.Dp

// Compose stand-in: the shapes the app draws with.

typealias RoundedCornerShape = androidx.compose.ui.graphics.RoundedCornerShape

fun RoundedCornerShape(size: Dp) = androidx.compose.ui.graphics.RoundedCornerShape(size.value)

fun RoundedCornerShape(percent: Int) = androidx.compose.ui.graphics.RoundedCornerShape(0f, percent)

fun RoundedCornerShape(topStart: Dp, topEnd: Dp, bottomEnd: Dp, bottomStart: Dp) =
    androidx.compose.ui.graphics.RoundedCornerShape(maxOf(topStart.value, topEnd.value, bottomEnd.value, bottomStart.value))

val CircleShape = androidx.compose.ui.graphics.RoundedCornerShape(0f, 50)

/** The compiled library's builders, as Java callers call them. */
object RoundedCornerShapeKt {
    @JvmStatic
    fun RoundedCornerShape(size: Float) = androidx.compose.ui.graphics.RoundedCornerShape(size)

    @JvmStatic
    fun getCircleShape() = CircleShape
}
