/*
 * Lists the app's translations and the device's preferred locales, and names a locale in its own
 * language.
 */
package localization

import android.content.Context
import java.util.Locale

/** The languages the app offers and how their names are shown. */
object LocaleUtils {
    /** The app's translations: English and those under res/values-LANGUAGE. */
    val availableLocales: List<String> = listOf("en", "ru", "uk", "de")

    /** The languages of the device's settings, in their order. */
    fun getSupportedLocales(context: Context): List<Locale> {
        val locales = context.resources.configuration.locales
        // Indexes the LocaleList from 0 to size, keeping the preference order. An empty list gives
        // an empty result.
        return (0 until locales.size()).map { locales[it] }
    }

    /** A language's name in that language, e.g. "Deutsch", capitalised. */
    fun getDisplayName(locale: Locale): String =
        locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) }
}
