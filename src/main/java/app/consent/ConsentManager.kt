/*
 * Holds hooks and settings that the host app assigns and that ConsentActions and ConsentDialog
 * use. It starts either the consent dialog or the consent form flow.
 */
package app.consent

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

object ConsentManager {
    var onAcceptCallback: () -> Unit = {}
    var onRejectCallback: () -> Unit = {}
    var onDeleteCallback: () -> Unit = {}
    var privacyUrl: String = ""
    val testDeviceIds: ArrayList<String> = ArrayList()
    var logEvent: (category: String, action: String) -> Unit =
        { _, _ ->
        }
    var region: ConsentRegion? = null
        private set

    fun showConsentDialog(activity: FragmentActivity) {
        ConsentDialog(activity).show()
        logEvent("consent", "open")
    }

    /**
     * delaySeconds defaults to 0 and is passed through unchanged to gatherConsent.
     */
    fun launchConsent(activity: FragmentActivity, delaySeconds: Int = 0) {
        // The coroutine belongs to the activity's lifecycle scope, so it is cancelled if the
        // activity is destroyed.
        activity.lifecycleScope.launch {
            ConsentFormManager.gatherConsent(activity, delaySeconds = delaySeconds)
        }
    }

    enum class ConsentRegion { EEA, NOT_EEA }

}
