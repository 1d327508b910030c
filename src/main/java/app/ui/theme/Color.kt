/*
 * Extends the Material 3 colour scheme with the app's colours and hands them to Java callers as
 * Longs. Most extensions are constants whatever the scheme, while tabsBackground is the scheme's
 * background. Each Long function returns Compose's packed 64-bit colour value bit for bit, not an
 * ARGB int, so the receiving side has to unpack it as a Compose Color.
 */
package app.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

// The app's colours over the Material colour scheme. The Java screens take them as packed longs.

val ColorScheme.tabsBackground: Color get() = background
val ColorScheme.tabContent: Color get() = Color(0xFF33401F)
/**
 * The same colour as tabContent at a lower alpha, so the divider is a faint line in the tab
 * colour.
 */
val ColorScheme.tabDivider: Color get() = Color(0x3333401F)
val ColorScheme.textColor: Color get() = Color(0xFF1B1C18)
val ColorScheme.titleColor: Color get() = Color(0xFF2F4A1B)
/**
 * A Material 2 counterpart of titleColor with the same value, for code that works with the older
 * Colors.
 */
val androidx.compose.material.Colors.titleColor: Color get() = Color(0xFF2F4A1B)

val ColorScheme.settingsIconColor: Color get() = Color.White
val ColorScheme.languageColor: Color get() = Color(0xFF3949AB)
val ColorScheme.notificationsColor: Color get() = Color(0xFFFFA000)
val ColorScheme.transferDataColor: Color get() = Color(0xFF0097A7)
val ColorScheme.consentColor: Color get() = Color(0xFF00796B)
val ColorScheme.sendFeedbackColor: Color get() = Color(0xFFEF6C00)
val ColorScheme.rateAppColor: Color get() = Color(0xFFFBC02D)

fun getScreenBackground(scheme: ColorScheme): Long = scheme.background.value.toLong()
fun getOnScreenBackground(scheme: ColorScheme): Long = scheme.textColor.value.toLong()
/**
 * Delegates to dividerColor, so both give the same fixed value for any scheme.
 */
fun getDividerColor(scheme: ColorScheme): Long = dividerColor(scheme)
fun getThumbColor(scheme: ColorScheme): Long = scheme.primary.value.toLong()
fun getTrackColor(scheme: ColorScheme): Long = Color(0xFF9E9E9E).value.toLong()

fun backgroundColor(scheme: ColorScheme): Long = scheme.background.value.toLong()
fun backgroundColorOf(scheme: ColorScheme): Long = scheme.surface.value.toLong()
fun contentColor(scheme: ColorScheme): Long = scheme.tabContent.value.toLong()
/**
 * The composer and changed arguments are unused, and the result is the scheme's primary.
 */
fun contentColorFor(scheme: ColorScheme, composer: Composer?, changed: Int): Long = scheme.primary.value.toLong()
fun textColorOf(scheme: ColorScheme): Long = scheme.textColor.value.toLong()
fun buttonBackground(scheme: ColorScheme, composer: Composer?, changed: Int): Long = scheme.primary.value.toLong()
fun dividerColor(scheme: ColorScheme): Long = Color(0x1F000000).value.toLong()
fun iconColor(scheme: ColorScheme): Long = scheme.tabContent.value.toLong()

/** The switch's unchecked thumb, checked track and unchecked track. */
fun uncheckedThumbColor(scheme: ColorScheme): Long = Color(0xFFF5F5F5).value.toLong()
/**
 * Primary at half opacity: a fully opaque primary becomes alpha 0.5 with the same RGB.
 */
fun checkedTrackColor(scheme: ColorScheme): Long = scheme.primary.copy(alpha = 0.5f).value.toLong()
fun uncheckedTrackColor(scheme: ColorScheme): Long = Color(0xFFBDBDBD).value.toLong()

/** The colours of the counter's status: contraction, rest and idle. */
object StatusColors {
    fun contractionTone(scheme: ColorScheme): Color = Color(0xFFC2185B)
    fun restTone(scheme: ColorScheme): Color = Color(0xFF2E7D32)
    // Unlike the two fixed tones, idle uses textColor, so it matches the body text.
    fun idleTone(scheme: ColorScheme): Color = scheme.textColor
}
