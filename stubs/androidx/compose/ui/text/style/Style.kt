package androidx.compose.ui.text.style

// Compose stand-in: text alignment and decoration.

@JvmInline
value class TextAlign(val value: Int) {
    companion object {
        val Left = TextAlign(1)
        val Right = TextAlign(2)
        val Center = TextAlign(3)
        val Justify = TextAlign(4)
        val Start = TextAlign(5)
        val End = TextAlign(6)

        /** The compiled library's forms, as the decompiled callers call them. */
        @JvmStatic
        fun a(): Int = Center.value

        @JvmStatic
        fun h(value: Int): Any = TextAlign(value)
    }
}

class TextDecoration private constructor(val name: String) {
    /** Named as the compiled library names it, for the decompiled callers. */
    companion object b {
        val None = TextDecoration("none")
        val Underline = TextDecoration("underline")
        val LineThrough = TextDecoration("lineThrough")

        fun c() = Underline
    }
}

