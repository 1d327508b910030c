/*
 * Decorations cannot be combined here; Compose's TextDecoration also offers plus and combine.
 */
package androidx.compose.ui.text.style

// Compose stand-in: text alignment and decoration.

@JvmInline
value class TextAlign(val value: Int) {
    companion object {
        val Left = TextAlign(1)
        val Right = TextAlign(2)
        @get:JvmName("getCenter")
        val Center = TextAlign(3)
        val Justify = TextAlign(4)
        val Start = TextAlign(5)
        val End = TextAlign(6)

        /** The compiled library's boxing of an alignment value, as Java callers call it. */
        @JvmStatic
        fun boxImpl(value: Int): Any = TextAlign(value)
    }
}

class TextDecoration private constructor(val name: String) {
    companion object {
        val None = TextDecoration("none")
        val Underline = TextDecoration("underline")
        val LineThrough = TextDecoration("lineThrough")
    }
}

