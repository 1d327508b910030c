/*
 * Reads and writes three flags in the private "consent" shared preferences, each false until first
 * written. analyticsAccepted, saveDecision and isEnabled all go through analyticsConsent.
 * hasThirdPartyAds is written through setHasThirdPartyAds, which ConsentSession.close calls.
 */
package app.consent

import android.content.Context

/** The user's consent choices, kept in the app's shared preferences. */
class ConsentPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("consent", Context.MODE_PRIVATE)

    /**
     * apply() saves in the background, but the preferences object updates in memory at once, so an
     * immediate read sees the new value.
     */
    var analyticsConsent: Boolean
        get() = prefs.getBoolean("analyticsConsent", false)
        set(value) = prefs.edit().putBoolean("analyticsConsent", value).apply()

    var adsConsent: Boolean
        get() = prefs.getBoolean("adsConsent", false)
        set(value) = prefs.edit().putBoolean("adsConsent", value).apply()

    val hasThirdPartyAds: Boolean
        get() = prefs.getBoolean("hasThirdPartyAds", false)

    val analyticsAccepted: Boolean
        get() = analyticsConsent

    fun setHasThirdPartyAds(value: Boolean) = prefs.edit().putBoolean("hasThirdPartyAds", value).apply()

    /** The optional choice covers analytics; the form covers ads. */
    fun saveDecision(accepted: Boolean) {
        analyticsConsent = accepted
    }

    fun isEnabled(): Boolean = analyticsConsent
}
