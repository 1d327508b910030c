/*
 * Supplies the progress dialog's body as a composable lambda that ignores its composer and change
 * flags and shows a platform ProgressBar, created for each context through AndroidView, inside 24
 * dp of padding.
 */
package ui.common

import android.widget.ProgressBar
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

/** The content of the progress dialog: a spinning progress indicator. */
object ProgressDialogSingletons {
    /**
     * Exposes the object itself as a static field, so Java callers can reach it without going
     * through the Kotlin object syntax.
     */
    @JvmField
    val instance = this

    fun content(): (Composer, Int) -> Unit = { _, _ ->
        Box(Modifier.padding(24.dp)) {
            AndroidView({ context -> ProgressBar(context) })
        }
    }
}
