@file:JvmName("ColorKt")

package androidx.compose.ui.graphics

// Compose stand-in: Color as the JVM sees it, a long with the ARGB in its upper half.

@JvmInline
value class Color(val value: ULong) {
    val alpha: Float get() = ((value shr 56) and 0xffUL).toFloat() / 255f
    val isSpecified: Boolean get() = value != 0x10UL

    fun copy(alpha: Float = this.alpha): Color =
        Color((((alpha * 255 + 0.5f).toInt().toULong() and 0xffUL) shl 56) or (value and 0x00ffffff00000000UL))

    companion object {
        val Black = Color(0xFF000000)
        val White = Color(0xFFFFFFFF)
        val Gray = Color(0xFF888888)
        val LightGray = Color(0xFFCCCCCC)
        val DarkGray = Color(0xFF444444)
        val Red = Color(0xFFFF0000)
        val Green = Color(0xFF00FF00)
        val Blue = Color(0xFF0000FF)
        val Transparent = Color(0x00000000)
        val Unspecified = Color(0x10UL)

        /** The compiled library's getters, as Java callers call them. */
        @JvmStatic
        fun f(): Long = Transparent.value.toLong()

        @JvmStatic
        fun g(): Long = Unspecified.value.toLong()

        /** equals, hashCode and toString of a packed colour, as the decompiled callers call them. */
        @JvmStatic
        fun m(first: Long, second: Long): Boolean = first == second

        @JvmStatic
        fun s(color: Long): Int = color.hashCode()

        @JvmStatic
        fun t(color: Long): String = "Color(#%08X)".format((color ushr 32).toInt())
    }
}

fun Color(color: Long): Color = Color((color and 0xffffffffL).toULong() shl 32)

fun Color(color: Int): Color = Color(color.toLong() and 0xffffffffL)

fun Color(red: Int, green: Int, blue: Int, alpha: Int = 0xFF): Color =
    Color(((alpha.toLong() and 0xff) shl 24) or ((red.toLong() and 0xff) shl 16) or ((green.toLong() and 0xff) shl 8) or (blue.toLong() and 0xff))

/** The compiled library's colour of an ARGB int, packed, as the decompiled callers call it. */
fun b(color: Int): Long = Color(color).value.toLong()

fun Color.toArgb(): Int = (value shr 32).toInt()

/** The Android colour of a packed Compose colour, as the renderer needs it. */
fun argbOf(packed: Long): Int = (packed ushr 32).toInt()

class ColorFilter private constructor(val color: Color) {
    /** Named as the compiled library names it, for the decompiled callers. */
    companion object a_2 {
        @JvmField
        val b: a_2 = this

        fun tint(color: Color): ColorFilter = ColorFilter(color)

        /** tint with its blend mode left out, as the decompiled callers call it. */
        @JvmStatic
        fun b(companion: a_2, color: Long, blendMode: Int, mask: Int, marker: Any?): ColorFilter = ColorFilter(Color(color.toULong()))
    }
}

interface Shape

/** Rounded corners, in dp, or in percent of the smaller side when percent is not -1. */
class RoundedCornerShape(val radius: Float, val percent: Int = -1) : Shape

val RectangleShape: Shape = RoundedCornerShape(0f)
