package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext

/** Stand-in for activity-compose's launcher: launches through the activity's registration. */
class ManagedActivityResultLauncher<I>(private val launcher: ActivityResultLauncher<I>) {
    fun launch(input: I) = launcher.launch(input)
}

/** The compiled library's rememberLauncherForActivityResult, as Java callers call it. */
object ActivityResultRegistryKt {
    @JvmStatic
    fun <I, O> rememberLauncherForActivityResult(
        contract: ActivityResultContract<I, O>, onResult: (O) -> Unit, composer: Composer, changed: Int
    ): ManagedActivityResultLauncher<I> {
        // The key lasts only for this composition. Activity-compose saves it across recreation and
        // unregisters the launcher on disposal.
        val key = composer.rememberedValue().takeIf { it !== Composer.EMPTY } ?: Any().also { composer.updateRememberedValue(it) }
        val activity = LocalContext.provided as ComponentActivity
        return ManagedActivityResultLauncher(activity.registerForActivityResult(key, contract) { onResult(it) })
    }
}
