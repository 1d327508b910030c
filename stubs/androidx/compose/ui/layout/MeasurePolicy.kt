package androidx.compose.ui.layout

/** Compose stand-in: which layout a node is (column, row or box) and how it places children. */
open class MeasurePolicy(val kind: String, val arrangement: Any? = null, val alignment: Any? = null)
