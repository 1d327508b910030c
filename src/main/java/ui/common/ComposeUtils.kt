/*
 * Layout, click, locale, analytics and unit-conversion helpers for Compose screens. Container
 * padding comes from ScreenUtils using the current screen width, and both containerPadding and
 * contentPadding reuse that same value. The click modifiers use composed so that each call site
 * keeps its own remembered interaction source. The logging helpers send one event each time their
 * caller enters composition.
 */
package ui.common

import analytics.Action
import analytics.AnalyticsTracker
import analytics.Screen
import android.content.res.Configuration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.Dp
import utils.ScreenUtils

@Composable
fun calculateContainerPadding(): Dp {
    // Reading LocalConfiguration makes callers recompose when the configuration changes, such as
    // on rotation, so the padding follows the new width.
    val configuration = LocalConfiguration.current
    val padding = ScreenUtils.calculatePadding(configuration.screenWidthDp)
    return Dp(padding)
}

@JvmName("clickable")
fun Modifier.clickable(
        color: Color,
        onClick: () -> Unit,
): Modifier = composed {
    // remember only works during composition, which is why this sits inside composed; it keeps the
    // same source across recompositions so ripple state is not lost.
    val interactionSource = remember { MutableInteractionSource() }
    clickable(
            interactionSource = interactionSource,
            indication = ripple(
                    color = color
            ),
            onClick = onClick
    )
}

fun Modifier.clickableNoRipple(
        onClick: () -> Unit,
): Modifier = composed {
    val interactionSource = remember { MutableInteractionSource() }
    // With a null indication, presses still reach onClick but show no visual feedback.
    clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick
    )
}

/** Chains the modifier built by [ifTrue] (or [ifFalse], if given) onto this one, depending on [condition]. */
fun Modifier.applyIf(
        condition: Boolean,
        ifTrue: Modifier.() -> Modifier,
        ifFalse: (Modifier.() -> Modifier)? = null,
): Modifier {
    // ifTrue runs on an empty Modifier, not on the receiver, and the result is then chained on.
    // When condition is false and ifFalse is null, the receiver comes back unchanged.
    return if (condition) then(ifTrue(Modifier)) else ifFalse?.let { then(it(Modifier)) } ?: this
}

fun Modifier.containerPadding(): Modifier = composed {
    padding(horizontal = calculateContainerPadding())
}

@Composable
fun isPtLanguage(): Boolean {
    val language = Locale.current.language
    return language.startsWith("pt")
}

@Composable
fun isEnLanguage(): Boolean {
    val language = Locale.current.language
    return language.startsWith("en")
}

@Composable
fun isRuLanguage(): Boolean {
    val language = Locale.current.language
    return language == "ru"
}

@Composable
fun logEvent(category: String, action: Action, label: String = "") {
    // The Unit key runs this once per entry into composition. A later recomposition with a
    // different action or label does not log again.
    LaunchedEffect(Unit) {
        AnalyticsTracker.getInstance().trackAction(category, action, label)
    }
}

@Composable
fun logScreen(screenName: Screen) {
    LaunchedEffect(Unit) {
        AnalyticsTracker.getInstance().trackScreen(screenName)
    }
}

@Composable
fun Modifier.safeDrawingTop() = windowInsetsPadding(WindowInsets.statusBars.union(WindowInsets.displayCutout))

@Composable
fun Float.toSp() = with(LocalDensity.current) { toSp() }

/** Horizontal padding of the screen content, from the screen width. */
@Composable
@JvmName("contentPadding")
fun contentPadding(): Dp = calculateContainerPadding()

@Composable
@JvmName("dpToSp")
fun dpToSp(dp: Dp) = with(LocalDensity.current) { dp.toSp() }

@Composable
fun isSmallScreen(): Boolean = LocalConfiguration.current.screenWidthDp < 360

@Composable
fun isTablet(): Boolean = LocalConfiguration.current.smallestScreenWidthDp >= 600

@Composable
fun isLandscape(): Boolean = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

@Composable
fun Modifier.topBarPadding(): Modifier = safeDrawingTop()
