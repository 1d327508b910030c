/*
 * Unlike lifecycle's store, this one never clears its models or cancels their scopes.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/** Stand-in for lifecycle's ViewModel: a holder of state with a coroutine scope of its own. */
abstract class ViewModel {
    internal val scope: CoroutineScope = MainScope()
}

/** Stand-in for lifecycle's viewModelScope, on the main dispatcher. */
val ViewModel.viewModelScope: CoroutineScope
    get() = scope

/** Stand-in for lifecycle's ViewModelStore: an owner's view models by key. */
class ViewModelStore {
    private val viewModels = HashMap<String, ViewModel>()

    fun put(key: String, viewModel: ViewModel) {
        viewModels[key] = viewModel
    }

    operator fun get(key: String): ViewModel? = viewModels[key]
}
