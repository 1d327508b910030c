/*
 * Runs the User Messaging Platform consent flow and reports each outcome through
 * ConsentManager.onAcceptCallback. gatherConsent fetches consent info, shows the consent form when
 * the status is REQUIRED or a reload is forced, and then fetches again. Small callback classes
 * wrap each UMP listener pair and resume a continuation, so failures come back as a null form or a
 * plain return instead of exceptions. consentInfo is set at the start of every gatherConsent and
 * read by requestConsentUpdate. formShowing is set before a form loads and cleared by
 * onFormDismissed. One ConsentSession per call resets stored consent when forced and records
 * third-party ads at the end.
 */
package app.consent

import android.app.Activity
import android.content.Context
import app.consent.ConsentManager.ConsentRegion
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener
import com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadSuccessListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.delay

object ConsentFormManager {
    /**
     * Assigned in gatherConsent before requestConsentUpdate reads it.
     */
    private lateinit var consentInfo: ConsentInformation
    /**
     * Kept across calls because the object is a singleton. It is true from just before a form
     * loads until that form is dismissed or fails to load.
     */
    private var formShowing = false

    private fun notifyConsentChanged() {
        ConsentManager.onAcceptCallback.invoke()
    }

    /**
     * Builds the parameters sent with each info update, always with under-age tagging off.
     * requestConsentUpdate calls it every time, so the region is read afresh on each update.
     */
    private fun buildRequestParameters(context: Context): ConsentRequestParameters {
        val region = ConsentManager.region
        // Only these two regions attach debug settings that force the geography. Any other region
        // uses the device's real location.
        return if (region in listOf(ConsentRegion.EEA, ConsentRegion.NOT_EEA)) {
            val params = ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
            val debugSettings = ConsentDebugSettings.Builder(context).apply {
                // Registers each hashed id from ConsentManager.testDeviceIds as a test device,
                // which the forced geography applies to.
                for (id in ConsentManager.testDeviceIds) {
                    addTestDeviceHashedId(id)
                }
                setDebugGeography(
                    if (region == ConsentRegion.EEA)
                        ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA
                    else
                        ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_NOT_EEA).build()
            }
            params.setConsentDebugSettings(debugSettings.build())
            params.setTagForUnderAgeOfConsent(false).build()
        } else {
            ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build()
        }
    }

    /**
     * Resumes loadConsentForm with the loaded form. The parameter type allows null, and the caller
     * treats null like a failed load.
     */
    private class ConsentFormLoadSuccessCallback(
        private val continuation: Continuation<ConsentForm?>) : OnConsentFormLoadSuccessListener {
        override fun onConsentFormLoadSuccess(consentForm: ConsentForm?) {
            continuation.resume(consentForm)
        }
    }

    private class ConsentFormLoadFailureCallback(
        private val continuation: Continuation<ConsentForm?>) : OnConsentFormLoadFailureListener {
        override fun onConsentFormLoadFailure(consentError: FormError?) {
            // A load error becomes null rather than an exception.
            continuation.resume(null)
        }
    }

    /**
     * Suspends until UMP calls one of the two listeners. Returns the form on success, and null on
     * failure or when the form is null.
     */
    private suspend fun loadConsentForm(context: Context): ConsentForm? {
        return suspendCoroutine { continuation ->
            UserMessagingPlatform.loadConsentForm(context,
                ConsentFormLoadSuccessCallback(continuation),
                ConsentFormLoadFailureCallback(continuation))
        }
    }

    private class ConsentInfoUpdateSuccessCallback(
        private val continuation: Continuation<Unit>) : OnConsentInfoUpdateSuccessListener {

        override fun onConsentInfoUpdateSuccess() {
            continuation.resume(Unit)
        }
    }

    private class ConsentInfoUpdateFailureCallback(
        private val continuation: Continuation<Unit>) : OnConsentInfoUpdateFailureListener {

        override fun onConsentInfoUpdateFailure(consentError: FormError?) {
            // A failed update resumes like a success, so gatherConsent carries on with whatever
            // status consentInfo already holds instead of throwing.
            continuation.resume(Unit)
        }
    }

    /**
     * Suspends until the update finishes, whether it succeeds or fails. gatherConsent calls it
     * before the status check and again after a form is handled.
     */
    private suspend fun requestConsentUpdate(activity: Activity) {
        suspendCoroutine { continuation ->
            consentInfo.requestConsentInfoUpdate(
                activity,
                buildRequestParameters(activity),
                ConsentInfoUpdateSuccessCallback(continuation),
                ConsentInfoUpdateFailureCallback(continuation)
            )
        }
    }

    /**
     * Clears the guard so a later gatherConsent can show the form again. The error is ignored, so
     * listeners are notified either way.
     */
    private fun onFormDismissed(formError: FormError?) {
        formShowing = false
        notifyConsentChanged()
    }

    suspend fun gatherConsent(
        activity: Activity,
        forceReload: Boolean = false,
        delaySeconds: Int = 0) {

        // A new session for each call. It reads its own consent information from
        // UserMessagingPlatform rather than using consentInfo.
        val session = ConsentSession(activity)

        if (forceReload) {
            // Clears the stored consent before fetching, so the update below starts from a reset
            // status.
            session.reset()
        }

        consentInfo = UserMessagingPlatform.getConsentInformation(activity)

        // Waits delaySeconds before asking for consent info, so 0 means no wait and 3 means 3000
        // ms. The Int is widened to Long before multiplying.
        delay(1000L * delaySeconds)

        // Must finish before the status and form availability below are read.
        requestConsentUpdate(activity)

        // forceReload shows the form even when the status is not REQUIRED. Every branch ends by
        // notifying, either here or later through onFormDismissed.
        if (forceReload || consentInfo.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
            // A finishing activity cannot host the form, and formShowing keeps a second call from
            // showing another form over one already on screen.
            if (consentInfo.isConsentFormAvailable && !activity.isFinishing && !formShowing) {
                // Set before the load suspends, so the guard also covers the time the form is
                // loading.
                formShowing = true
                // A failed load resumes with null, so show is skipped and the form counts as
                // dismissed: the guard is cleared and listeners are notified.
                loadConsentForm(activity)?.let { consentForm ->
                    consentForm.show(activity, this::onFormDismissed)
                } ?: onFormDismissed(null)
                // Second update, after the consent form
                requestConsentUpdate(activity)
            } else {
                // Reached when no form is available, the activity is finishing, or a form is
                // already up: listeners are notified at once and nothing is shown.
                notifyConsentChanged()
            }
        } else {
            // Reached when the status is not REQUIRED and no reload is forced: nothing is shown.
            notifyConsentChanged()
        }

        // Runs once the second update returns. show does not suspend, so this does not wait for
        // onFormDismissed and reads the status as it stands at that moment.
        session.close()
    }
}
