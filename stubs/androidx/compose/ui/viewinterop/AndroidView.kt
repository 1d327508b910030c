/*
 * update runs on every pass here; Compose reruns it only when the state it read changes.
 */
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.leafNode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

/** Compose stand-in: an Android view in the tree, made once and updated on every pass. */
@Composable
fun <T : View> AndroidView(factory: (Context) -> T, modifier: Modifier = Modifier, update: (T) -> Unit = {}) {
    val view = remember(factory.javaClass) { factory(LocalContext.provided!!) }
    update(view)
    leafNode("view", modifier, "view" to view)
}
