package coil.compose

import android.view.View
import androidx.compose.foundation.layout.leafNode
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Stand-in for coil's AsyncImage: fetches nothing. A drawable resource id is shown; any other
 * model shows a plain placeholder.
 */
@Composable
fun AsyncImage(model: Any?, contentDescription: String?, modifier: Modifier = Modifier) {
    if (model is Int && model != 0) {
        leafNode("image", modifier, "resource" to model, "description" to contentDescription)
    } else {
        leafNode("placeholder", modifier, "description" to contentDescription)
    }
}
