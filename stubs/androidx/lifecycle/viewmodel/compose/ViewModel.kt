/*
 * Needs a no-argument constructor; the library also accepts a factory.
 */
package androidx.lifecycle.viewmodel.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel

/**
 * Stand-in for lifecycle-viewmodel-compose's viewModel(): the host activity's view model of this
 * class, made on first use and kept while the activity lives.
 */
@Composable
inline fun <reified VM : ViewModel> viewModel(): VM {
    val store = (LocalContext.current as ComponentActivity).viewModelStore
    val key = VM::class.java.name
    return (store[key] ?: VM::class.java.getDeclaredConstructor().newInstance().also { store.put(key, it) }) as VM
}
