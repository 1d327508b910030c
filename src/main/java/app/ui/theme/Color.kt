package app.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

// The app's colours over the Material colour scheme. The Java screens take them as packed longs.

val ColorScheme.tabsBackground: Color get() = background
val ColorScheme.tabContent: Color get() = Color(0xFF33401F)
val ColorScheme.tabDivider: Color get() = Color(0x3333401F)
val ColorScheme.textColor: Color get() = Color(0xFF1B1C18)
val ColorScheme.titleColor: Color get() = Color(0xFF2F4A1B)

fun backgroundColor(scheme: ColorScheme): Long = scheme.background.value.toLong()
fun backgroundColorOf(scheme: ColorScheme): Long = scheme.surface.value.toLong()
fun contentColor(scheme: ColorScheme): Long = scheme.tabContent.value.toLong()
fun contentColorFor(scheme: ColorScheme, composer: Composer?, changed: Int): Long = scheme.primary.value.toLong()
fun textColorOf(scheme: ColorScheme): Long = scheme.textColor.value.toLong()
fun buttonBackground(scheme: ColorScheme, composer: Composer?, changed: Int): Long = scheme.primary.value.toLong()
fun dividerColor(scheme: ColorScheme): Long = Color(0x1F000000).value.toLong()
fun iconColor(scheme: ColorScheme): Long = scheme.tabContent.value.toLong()

/** The default tint of icons. */
fun q(scheme: ColorScheme): Long = scheme.tabContent.value.toLong()

/** The colours of the counter's status: contraction, rest and idle. */
object StatusColors {
    fun contractionTone(scheme: ColorScheme): Color = Color(0xFFC2185B)
    fun restTone(scheme: ColorScheme): Color = Color(0xFF2E7D32)
    fun idleTone(scheme: ColorScheme): Color = scheme.textColor
}
