/*
 * Sp sizes here leave the bits above the float at zero, so an sp size differs from Unspecified
 * only by its NaN value; Compose marks sp with type bits of its own.
 */
@file:JvmName("DpKt")

package androidx.compose.ui.unit

// Compose stand-in: Dp and TextUnit as the JVM sees them, a float and a packed long.

@JvmInline
value class Dp(val value: Float) {
    operator fun plus(other: Dp) = Dp(value + other.value)
    operator fun minus(other: Dp) = Dp(value - other.value)
    operator fun times(factor: Float) = Dp(value * factor)
    operator fun div(factor: Float) = Dp(value / factor)

    companion object {
        val Unspecified = Dp(Float.NaN)
        val Hairline = Dp(0f)

        /** The compiled library's constructor, as Java callers call it. */
        @JvmStatic
        fun constructorImpl(value: Float): Float = value
    }
}

val Int.dp: Dp get() = Dp(toFloat())
val Float.dp: Dp get() = Dp(this)
val Double.dp: Dp get() = Dp(toFloat())

/** A size in sp (or em when isEm), packed as the float's bits with the em flag above them. */
@JvmInline
value class TextUnit(val packed: Long) {
    val value: Float get() = Float.fromBits(packed.toInt())
    val isEm: Boolean get() = packed ushr 32 == 1L
    val isSpecified: Boolean get() = !value.isNaN()

    companion object {
        @get:JvmName("getUnspecified")
        val Unspecified = TextUnit(Float.NaN.toRawBits().toLong() and 0xffffffffL)
    }
}

fun sp(value: Float) = TextUnit(value.toRawBits().toLong() and 0xffffffffL)

val Int.sp: TextUnit get() = sp(toFloat())
val Float.sp: TextUnit get() = sp(this)
val Double.sp: TextUnit get() = sp(toFloat())
val Int.em: TextUnit get() = TextUnit((toFloat().toRawBits().toLong() and 0xffffffffL) or (1L shl 32))
val Float.em: TextUnit get() = TextUnit((toRawBits().toLong() and 0xffffffffL) or (1L shl 32))
val Double.em: TextUnit get() = toFloat().em

interface Density {
    val density: Float
    val fontScale: Float
    fun Dp.toPx(): Float = value * density
    fun Dp.toSp(): TextUnit = sp(value / fontScale)
    fun Float.toSp(): TextUnit = sp(this / density / fontScale)
    fun Int.toDp(): Dp = Dp(this / density)

    /** toPx of a dp value, as Java callers call it. */
    fun toPx(dp: Float): Float = dp * density
}

fun Density(density: Float, fontScale: Float = 1f): Density = object : Density {
    override val density = density
    override val fontScale = fontScale
}
