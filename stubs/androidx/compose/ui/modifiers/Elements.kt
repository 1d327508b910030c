package androidx.compose.ui.modifiers

import androidx.compose.ui.graphics.Shape

// Compose stand-in: the drawing and input elements of a modifier chain.

class Background(val color: Long, val shape: Shape?)

class Clickable(val onClick: (() -> Unit)?, val onLongClick: (() -> Unit)? = null, val enabled: Boolean = true)

class VerticalScroll(val state: Any?)
