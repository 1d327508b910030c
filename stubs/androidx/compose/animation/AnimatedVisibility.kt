package androidx.compose.animation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Compose stand-in: content that shows while visible; the stand-in does not animate.

interface AnimatedVisibilityScope

object AnimatedVisibilityScopeInstance : AnimatedVisibilityScope

class Transition

/** The compiled library's AnimatedVisibility in a column, as Java callers call it. */
object AnimatedVisibilityKt {
    @JvmStatic
    fun AnimatedVisibility(
        scope: ColumnScope, visible: Boolean, modifier: Modifier?, enter: Any?, exit: Any?, label: String?,
        content: (AnimatedVisibilityScope, Composer, Int) -> Unit, composer: Composer, changed: Int, mask: Int
    ) {
        // Hidden content leaves at once, whereas the library keeps it composed until its exit
        // transition ends.
        composer.startReplaceGroup(visible.hashCode())
        if (visible) content(AnimatedVisibilityScopeInstance, composer, 0)
        composer.endReplaceGroup()
    }
}

object EnterExitTransitionKt {
    @JvmStatic
    fun `expandVertically$default`(spec: Any?, expandFrom: Any?, clip: Boolean, initialSize: Any?, mask: Int, marker: Any?) = Transition()

    @JvmStatic
    fun `shrinkVertically$default`(spec: Any?, shrinkTowards: Any?, clip: Boolean, targetSize: Any?, mask: Int, marker: Any?) = Transition()
}

object AnimationSpecKt {
    @JvmStatic
    fun `tween$default`(duration: Int, delay: Int, easing: Any?, mask: Int, marker: Any?) = Transition()
}
