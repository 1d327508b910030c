@file:JvmName("DrawModifiersKt")

package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

// Compose stand-in: clip and alpha.

class Clip(val shape: Shape)

class Alpha(val alpha: Float)

fun Modifier.clip(shape: Shape): Modifier = then(Modifier.Element(Clip(shape)))

fun Modifier.alpha(alpha: Float): Modifier = then(Modifier.Element(Alpha(alpha)))

/** The compiled library's clip, as Java callers call it. */
object ClipKt {
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}

/** The compiled library's rotate and scale; the stand-in draws neither. */
object RotateKt {
    @JvmStatic
    fun rotate(modifier: Modifier, degrees: Float): Modifier = modifier
}

object ScaleKt {
    @JvmStatic
    fun scale(modifier: Modifier, scale: Float): Modifier = modifier
}
