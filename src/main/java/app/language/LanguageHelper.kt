/*
 * Finds the locale the app shows now, and its display name through LocaleUtils.
 */
package app.language

import androidx.appcompat.app.AppCompatDelegate
import localization.LocaleUtils
import java.util.Locale

/** The language the app shows now: the one chosen in the app, or else the device's. */
object LanguageHelper {
    fun currentLanguage(): Locale {
        val chosen = AppCompatDelegate.getApplicationLocales()
        // An empty per-app locale list means no choice was made in the app; otherwise the first,
        // preferred entry wins.
        return if (chosen.isEmpty) Locale.getDefault() else chosen[0]
    }

    fun displayName(locale: Locale): String = LocaleUtils.getDisplayName(locale)
}
