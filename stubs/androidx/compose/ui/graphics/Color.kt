@file:JvmName("ColorKt")

package androidx.compose.ui.graphics

// Compose stand-in: Color as the JVM sees it, a long with the ARGB in its upper half.

@JvmInline
value class Color(val value: ULong) {
    /**
     * Reads the top byte as 8-bit alpha, which is right only for sRGB; Compose reads another alpha
     * field for other colour spaces.
     */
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
        @get:JvmName("getTransparent")
        val Transparent = Color(0x00000000)
        @get:JvmName("getUnspecified")
        val Unspecified = Color(0x10UL)

        /** equals, hashCode and toString of a packed colour, as Java callers call them. */
        @JvmStatic
        fun equalsImpl0(first: Long, second: Long): Boolean = first == second

        @JvmStatic
        fun hashCodeImpl(color: Long): Int = color.hashCode()

        @JvmStatic
        fun toStringImpl(color: Long): String = "Color(#%08X)".format((color ushr 32).toInt())
    }
}

fun Color(color: Long): Color = Color((color and 0xffffffffL).toULong() shl 32)

fun Color(color: Int): Color = Color(color.toLong() and 0xffffffffL)

fun Color(red: Int, green: Int, blue: Int, alpha: Int = 0xFF): Color =
    Color(((alpha.toLong() and 0xff) shl 24) or ((red.toLong() and 0xff) shl 16) or ((green.toLong() and 0xff) shl 8) or (blue.toLong() and 0xff))

fun Color.toArgb(): Int = (value shr 32).toInt()

/** The Android colour of a packed Compose colour, as the renderer needs it. */
fun argbOf(packed: Long): Int = (packed ushr 32).toInt()

class ColorFilter private constructor(val color: Color) {
    companion object {
        fun tint(color: Color): ColorFilter = ColorFilter(color)

        /** tint with its blend mode left out, as Java callers call it. */
        @JvmStatic
        fun `tint$default`(companion: Companion, color: Long, blendMode: Int, mask: Int, marker: Any?): ColorFilter = ColorFilter(Color(color.toULong()))
    }
}

interface Shape

/** Rounded corners, in dp, or in percent of the smaller side when percent is not -1. */
class RoundedCornerShape(val radius: Float, val percent: Int = -1) : Shape

val RectangleShape: Shape = RoundedCornerShape(0f)
