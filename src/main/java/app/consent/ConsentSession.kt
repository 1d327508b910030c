/*
 * Wraps the UMP consent information for one gatherConsent call. reset clears it when a reload is
 * forced. close runs at the end and marks third-party ads as in use.
 */
package app.consent

import android.app.Activity
import com.google.android.ump.ConsentInformation.ConsentStatus
import com.google.android.ump.UserMessagingPlatform

/**
 * One pass of the consent flow. Where the region asks for the consent form, third-party ads are
 * in use, so the consent dialog then leads to the form instead of its own checkboxes.
 */
class ConsentSession(private val activity: Activity) {
    private val information = UserMessagingPlatform.getConsentInformation(activity)

    fun reset() = information.reset()

    fun close() {
        val status = information.consentStatus
        // UNKNOWN and NOT_REQUIRED leave the flag untouched, so this never switches it back to
        // false.
        if (status == ConsentStatus.REQUIRED || status == ConsentStatus.OBTAINED) {
            ConsentPreferences(activity).setHasThirdPartyAds(true)
        }
    }
}
