@file:JvmName("ImageComposablesKt")

package androidx.compose.foundation

import androidx.compose.foundation.layout.leafNode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.Painter

// Compose stand-in: an image of a drawable resource, tinted by its colour filter.

@Composable
fun Image(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, colorFilter: ColorFilter? = null) {
    imageNode(painter, contentDescription, modifier, colorFilter?.color?.value?.toLong())
}

fun imageNode(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Long?) = leafNode(
    "image", modifier, "resource" to painter.resource, "description" to contentDescription, "tint" to tint
)

/** The compiled library's Image, as Java callers call it. */
object ImageKt {
    // alignment, contentScale and alpha are ignored here, whereas Compose draws the image with
    // them.
    @JvmStatic
    fun Image(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Any?, contentScale: Any?,
        alpha: Float, colorFilter: ColorFilter?, composer: Composer?, changed: Int, mask: Int
    ) {
        imageNode(painter, contentDescription, modifier ?: Modifier, colorFilter?.color?.value?.toLong())
    }
}
