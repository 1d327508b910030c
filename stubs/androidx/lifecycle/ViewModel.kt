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
