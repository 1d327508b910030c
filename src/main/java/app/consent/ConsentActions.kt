/*
 * Builds the clickable consent texts and runs what their links trigger: the terms or privacy page
 * opens in a browser, or a two-step confirmation ends by clearing the app's user data. Every
 * action reports through ConsentManager.logEvent. The export and delete links call hooks held in
 * ConsentManager, so the host app has to assign those before the links can be tapped.
 */
package app.consent

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import com.selvator.contractioncounter.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

@Suppress("DEPRECATION")
object ConsentActions {

    fun buildDataActionsText(context: Context): Spannable {
        val template = context.getString(R.string.consent_export_or_delete)
        return SpanBuilder(template)
            .addLink(context.getString(R.string.consent_export)) { ConsentManager.onRejectCallback() }
            .addLink(context.getString(R.string.consent_delete)) { showDeleteDataDialog(context) }
            .build()
    }

    fun buildAgreementText(context: Context): Spannable {
        val terms = context.getString(R.string.consent_terms)
        val privacy = context.getString(R.string.consent_privacy)

        // The same terms and privacy strings are put into the template and passed to addLink, so
        // the linked words match the inserted text.
        val text = context.getString(R.string.consent_agreement).format(terms, privacy)
        return SpanBuilder(text)
            .addLink(terms) { openTerms(context) }
            .addLink(privacy) { openPrivacyPolicy(context) }
            .build()
    }

    private fun openPrivacyPolicy(context: Context) {
        ConsentManager.logEvent("consent_privacy", "open")
        // The URL is read when the link is tapped, so it reflects whatever privacyUrl holds at
        // that moment.
        val url = ConsentManager.privacyUrl
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun openTerms(context: Context) {
        ConsentManager.logEvent("consent_terms", "open")
        val url = "https://vendor.example/apps/terms.html"
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun clearAppData(context: Context) {
        ConsentManager.logEvent("consent_delete_data", "start")
        // The delete hook runs first, and then clearApplicationUserData wipes this app's user
        // data.
        ConsentManager.onDeleteCallback()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).clearApplicationUserData()
    }

    private fun showClearDataConfirm(context: Context) {
        MaterialAlertDialogBuilder(context)
            .setTitle(context.getString(R.string.clear_data_title))
            .setNegativeButton(context.getString(R.string.cancel), null)
            .setPositiveButton(context.getString(R.string.delete_data)) { _, _ ->
                clearAppData(context)
            }.create()
            .show()
    }

    private fun showDeleteDataDialog(context: Context) {
        ConsentManager.logEvent("consent_delete_dialog", "open")
        // Cancel sits on the positive button and delete on the negative one. Choosing delete opens
        // showClearDataConfirm rather than clearing at once.
        MaterialAlertDialogBuilder(context)
            .setTitle(context.getString(R.string.delete_data_title))
            .setPositiveButton(context.getString(R.string.cancel), null)
            .setNegativeButton(context.getString(R.string.delete_data)) { _, _ ->
                showClearDataConfirm(context)
            }
            .create()
            .show()
    }
}
