/*
 * Only the back-press and click-outside settings reach the holder; usePlatformDefaultWidth is
 * ignored here, whereas Compose applies it to the dialog window.
 */
@file:JvmName("DialogKt")

package androidx.compose.ui.window

import android.app.Dialog
import androidx.compose.foundation.layout.layoutNode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

// Compose stand-in: a dialog is a node whose content the host shows in a window of its own.

/** The window of one dialog in the composition; it closes when the dialog leaves. */
class DialogHolder : Composer.Forgettable {
    var dialog: Dialog? = null
    var onDismissRequest: () -> Unit = {}
    var dismissOnBack = true
    var dismissOnClickOutside = true

    override fun forget() {
        dialog?.dismiss()
        dialog = null
    }
}

@Composable
fun Dialog(onDismissRequest: () -> Unit, properties: DialogProperties = DialogProperties(), content: @Composable () -> Unit) =
    dialogNode(onDismissRequest, properties, content) { content() }

private fun dialogNode(onDismissRequest: () -> Unit, properties: DialogProperties, key: Any, content: () -> Unit) {
    val holder = remember { DialogHolder() }
    holder.onDismissRequest = onDismissRequest
    holder.dismissOnBack = properties.dismissOnBackPress
    holder.dismissOnClickOutside = properties.dismissOnClickOutside
    layoutNode("dialog", null, Modifier, key, content).props["holder"] = holder
}

/** The compiled library's Dialog, as Java callers call it. */
object AndroidDialog_androidKt {
    @JvmStatic
    fun Dialog(onDismissRequest: () -> Unit, properties: DialogProperties?, content: (Composer, Int) -> Unit, composer: Composer?, changed: Int, mask: Int) =
        dialogNode(onDismissRequest, properties ?: DialogProperties(), content) { content(currentComposer, 0) }
}
