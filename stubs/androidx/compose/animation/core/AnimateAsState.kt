package androidx.compose.animation.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/** Compose stand-in: animateFloatAsState as the decompiled callers call it; it goes to the target at once. */
object AnimateAsStateKt {
    @JvmStatic
    fun c(target: Float, spec: Any?, threshold: Float, label: String?, finished: Any?, composer: Composer, changed: Int, mask: Int): State<Float> =
        mutableStateOf(target)
}
