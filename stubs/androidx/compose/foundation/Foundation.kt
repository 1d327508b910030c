@file:JvmName("FoundationKt")

package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.modifiers.Background
import androidx.compose.ui.modifiers.Clickable
import androidx.compose.ui.modifiers.VerticalScroll

// Compose stand-in: background, clicks and scrolling.

fun Modifier.background(color: Color, shape: Shape = RectangleShape): Modifier =
    then(Modifier.Element(Background(color.value.toLong(), shape)))

fun Modifier.clickable(enabled: Boolean = true, onClickLabel: String? = null, onClick: () -> Unit): Modifier =
    then(Modifier.Element(Clickable(onClick, null, enabled)))

fun Modifier.clickable(
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    onClick: () -> Unit
): Modifier = then(Modifier.Element(Clickable(onClick, null, enabled)))

fun Modifier.combinedClickable(enabled: Boolean = true, onLongClick: (() -> Unit)? = null, onClick: () -> Unit): Modifier =
    then(Modifier.Element(Clickable(onClick, onLongClick, enabled)))

/** Compose stand-in: a click's visual feedback; the stand-in draws none. */
interface Indication

/**
 * Both scroll checks are false here whatever the value, whereas Compose compares the value with
 * zero and its maximum.
 */
class ScrollState(initial: Int) {
    var value: Int = initial

    /** The host scrolls by itself. */
    val canScrollForward: Boolean get() = false
    val canScrollBackward: Boolean get() = false
}

fun Modifier.verticalScroll(state: ScrollState): Modifier = then(Modifier.Element(VerticalScroll(state)))

/** The compiled library's forms, as Java callers call them. */
object BackgroundKt {
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.then(Modifier.Element(Background(color, shape)))

    @JvmStatic
    fun `background$default`(modifier: Modifier, color: Long, shape: Shape?, mask: Int, marker: Any?): Modifier =
        modifier.then(Modifier.Element(Background(color, if (mask and 2 != 0) RectangleShape else shape)))
}

object ClickableKt {
    @JvmStatic
    fun `clickable$default`(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Any?, onClick: () -> Unit, mask: Int, marker: Any?): Modifier =
        modifier.then(Modifier.Element(Clickable(onClick, null, if (mask and 1 != 0) true else enabled)))

    /**
     * onDoubleClick and the labels are dropped here, whereas Compose fires onDoubleClick on a
     * double tap.
     */
    @JvmStatic
    fun `combinedClickable$default`(
        modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
        onClickLabel: String?, role: Any?, onLongClickLabel: String?, onLongClick: (() -> Unit)?,
        onDoubleClick: (() -> Unit)?, onClick: () -> Unit, mask: Int, marker: Any?
    ): Modifier = modifier.then(Modifier.Element(Clickable(onClick, onLongClick, if (mask and 4 != 0) true else enabled)))
}

object ScrollKt {
    @JvmStatic
    fun rememberScrollState(initial: Int, composer: androidx.compose.runtime.Composer, changed: Int, mask: Int): ScrollState {
        val stored = composer.rememberedValue()
        if (stored is ScrollState) return stored
        return ScrollState(initial).also { composer.updateRememberedValue(it) }
    }

    /**
     * enabled and reverse are ignored here, whereas Compose stops scrolling when enabled is false
     * and reverses the direction when reverse is true.
     */
    @JvmStatic
    fun `verticalScroll$default`(modifier: Modifier, state: ScrollState, enabled: Boolean, flingBehavior: Any?, reverse: Boolean, mask: Int, marker: Any?): Modifier =
        modifier.verticalScroll(state)
}
