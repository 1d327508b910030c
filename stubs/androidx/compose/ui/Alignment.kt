package androidx.compose.ui

// Compose stand-in: alignments as gravity fractions, -1 start, 0 centre, 1 end.

interface Alignment {
    /**
     * Integer biases stand in for Compose's Alignment, which has an align method and keeps float
     * biases in BiasAlignment.
     */
    val horizontal: Int
    val vertical: Int

    interface Horizontal {
        val bias: Int
    }

    interface Vertical {
        val bias: Int
    }

    private data class Both(override val horizontal: Int, override val vertical: Int) : Alignment
    private data class H(override val bias: Int) : Horizontal
    private data class V(override val bias: Int) : Vertical

    companion object {
        @JvmStatic val TopStart: Alignment = Both(-1, -1)
        @JvmStatic val TopCenter: Alignment = Both(0, -1)
        @JvmStatic val TopEnd: Alignment = Both(1, -1)
        @JvmStatic val CenterStart: Alignment = Both(-1, 0)
        @JvmStatic val Center: Alignment = Both(0, 0)
        @JvmStatic val CenterEnd: Alignment = Both(1, 0)
        @JvmStatic val BottomStart: Alignment = Both(-1, 1)
        @JvmStatic val BottomCenter: Alignment = Both(0, 1)
        @JvmStatic val BottomEnd: Alignment = Both(1, 1)
        @JvmStatic val Start: Horizontal = H(-1)
        @JvmStatic val CenterHorizontally: Horizontal = H(0)
        @JvmStatic val End: Horizontal = H(1)
        @JvmStatic val Top: Vertical = V(-1)
        @JvmStatic val CenterVertically: Vertical = V(0)
        @JvmStatic val Bottom: Vertical = V(1)
    }
}
