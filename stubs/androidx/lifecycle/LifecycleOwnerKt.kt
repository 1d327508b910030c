package androidx.lifecycle

import androidx.activity.ComponentActivity
import kotlinx.coroutines.CoroutineScope

/** Stand-in for lifecycle-runtime's lifecycleScope: the activity's scope, cancelled on destroy. */
val ComponentActivity.lifecycleScope: CoroutineScope
    get() = scope
