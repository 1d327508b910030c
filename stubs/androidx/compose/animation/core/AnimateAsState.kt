package androidx.compose.animation.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/** Compose stand-in: animateFloatAsState as Java callers call it; it goes to the target at once. */
object AnimateAsStateKt {
    /**
     * The finished listener is never called, unlike in Compose.
     */
    @JvmStatic
    fun animateFloatAsState(target: Float, spec: Any?, threshold: Float, label: String?, finished: Any?, composer: Composer, changed: Int, mask: Int): State<Float> =
        mutableStateOf(target)
}
