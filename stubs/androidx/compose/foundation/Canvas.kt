package androidx.compose.foundation

import androidx.compose.foundation.layout.leafNode
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Compose stand-in: the compiled library's Canvas; the host draws it through a DrawScope. */
object CanvasKt {
    @JvmStatic
    fun Canvas(modifier: Modifier, onDraw: (DrawScope) -> Unit, composer: Composer?, changed: Int) {
        leafNode("canvas", modifier, "draw" to onDraw)
    }
}
