package app.consent

import android.app.Activity
import com.google.android.ump.UserMessagingPlatform

/** One pass of the consent flow; on close the form's answer is stored in ConsentPreferences. */
class ConsentSession(private val activity: Activity) {
    private val information = UserMessagingPlatform.getConsentInformation(activity)

    fun reset() = information.reset()

    fun close() {
        if (information.consentStatus == com.google.android.ump.ConsentInformation.ConsentStatus.OBTAINED) {
            val preferences = ConsentPreferences(activity)
            preferences.adsConsent = information.canRequestAds()
            preferences.setHasThirdPartyAds(true)
        }
    }
}
