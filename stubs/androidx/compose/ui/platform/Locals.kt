/*
 * LocalConfiguration and LocalDensity default here to the provided context's values, whereas
 * Compose throws when they are read outside a provider.
 */
@file:JvmName("CompositionLocalsKt")

package androidx.compose.ui.platform

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Density

// Compose stand-in: the composition locals the app reads, taken from the host's context.

object LocalContext : ProvidableCompositionLocal<Context>({ error("no host") }) {
    fun provide(context: Context) {
        provided = context
        isProvided = true
    }
}

val LocalConfiguration = staticCompositionLocalOf<Configuration> { LocalContext.provided!!.resources.configuration }

val LocalDensity = staticCompositionLocalOf<Density> {
    val metrics = LocalContext.provided!!.resources.displayMetrics
    Density(metrics.density, LocalContext.provided!!.resources.configuration.fontScale)
}

val LocalInspectionMode = staticCompositionLocalOf { false }

/** The compiled library's getters, as Java callers call them. */
object AndroidCompositionLocals_androidKt {
    @JvmStatic
    fun getLocalContext() = LocalContext

    @JvmStatic
    fun getLocalConfiguration() = LocalConfiguration
}

object InspectionModeKt {
    @JvmStatic
    fun getLocalInspectionMode() = LocalInspectionMode
}
