/*
 * Shows the consent choices in a Material dialog that the constructor builds once from a view
 * binding, with link texts from ConsentActions. The stored hasThirdPartyAds flag decides which
 * controls are visible and whether confirming saves the optional checkbox. Each button dismisses
 * the dialog and reports through ConsentManager, and show only displays the prepared dialog.
 */
package app.consent

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import databinding.ConsentDialogBinding
import kotlinx.coroutines.launch

class ConsentDialog(val activity: FragmentActivity) {

    private val preferences = ConsentPreferences(activity)

    private val binding = ConsentDialogBinding.inflate(LayoutInflater.from(activity), null, false)

    /**
     * This is assigned last in init. The click handlers read it only when tapped, after
     * construction has finished.
     */
    private val dialog: AlertDialog

    init {
        binding.textAgreement.text = ConsentActions.buildAgreementText(activity)
        binding.textAgreement.movementMethod = LinkMovementMethod.getInstance()

        binding.textDataActions.text = ConsentActions.buildDataActionsText(activity)
        binding.textDataActions.movementMethod = LinkMovementMethod.getInstance()

        val hasThirdPartyAds = preferences.hasThirdPartyAds
        // With third-party ads only the GDPR form button is offered. Otherwise both checkboxes
        // appear, and the optional one starts from the saved analytics choice.
        if (hasThirdPartyAds) {
            binding.layoutGdprConsent.visibility = View.VISIBLE
            binding.checkboxOptional.visibility = View.GONE
            binding.checkboxMandatory.visibility = View.GONE
        } else {
            binding.layoutGdprConsent.visibility = View.GONE
            binding.checkboxMandatory.visibility = View.VISIBLE
            binding.checkboxOptional.visibility = View.VISIBLE
            binding.checkboxOptional.isChecked = preferences.analyticsAccepted
        }

        binding.buttonGdprConsent.setOnClickListener { openGdprForm() }
        binding.btnConfirm.setOnClickListener { confirmChoices() }
        binding.btnAcceptAll.setOnClickListener { acceptAll() }

        dialog = MaterialAlertDialogBuilder(activity)
            .setView(binding.root)
            .create()
    }

    private fun openGdprForm() {
        ConsentManager.logEvent("gdpr_consent", "open")
        // gatherConsent runs in the activity's lifecycle scope and is not awaited, so the dialog
        // is dismissed right after the launch.
        activity.lifecycleScope.launch {
            ConsentFormManager.gatherConsent(activity, forceReload = true)
        }
        dialog.dismiss()
    }

    private fun acceptAll() {
        dialog.dismiss()
        preferences.saveDecision(true)
        // Once this flag is set, the next dialog built shows the GDPR layout instead of the
        // checkboxes.
        preferences.setHasThirdPartyAds(true)

        ConsentManager.logEvent("consent_all", "click")
        ConsentManager.onAcceptCallback()
    }

    private fun confirmChoices() {
        binding.notice.visibility = View.GONE
        val hasThirdPartyAds = preferences.hasThirdPartyAds
        // In the GDPR layout the checkboxes are hidden, so nothing is saved here.
        if (!hasThirdPartyAds) {
            preferences.saveDecision(binding.checkboxOptional.isChecked)
        }

        dialog.dismiss()

        ConsentManager.logEvent("consent_confirm_choices", "click")
        ConsentManager.onAcceptCallback()
    }

    fun show() = dialog.show()
}
