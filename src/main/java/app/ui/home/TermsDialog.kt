/*
 * Shows a one-time dialog asking the user to agree to the terms and privacy policy before
 * continuing. TermsDialog holds a remembered boolean, starts it from inspection mode and the
 * stored settings flag, and renders TermsDialogInternal while it is true. The dialog's text has
 * links that open the terms or privacy page, and its button records consent. Accepting stores the
 * settings flag and both consent preferences, calls the activity's requestNotificationPermission,
 * and applies consent to analytics. It then clears the boolean to hide this dialog before calling
 * showConsentDialog on MainActivity.
 */
package app.ui.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.StringIds
import com.selvator.contractioncounter.MainActivity
import analytics.AnalyticsTracker
import analytics.Action
import app.util.ActivityHolder
import app.util.AppStorage
import kotlin.text.substringAfter
import kotlin.text.substringAfterLast
import kotlin.text.substringBefore
import app.consent.ConsentPreferences
import consent.ConsentStrings
import ui.common.FilledButton
import ui.common.materialDialog
import app.ui.theme.textColor

@Composable
fun TermsDialog() {
    // Inspection mode is true in previews and counts as already accepted, so shouldShowTermsDialog
    // short-circuits and never reads AppStorage there.
    val accepted = LocalInspectionMode.current

    // remember computes the initial value once while this composable stays in the composition, so
    // later changes to storage do not reopen the dialog.
    val showDialog = remember { mutableStateOf(shouldShowTermsDialog(accepted)) }
    // Dismissing sets the state to false, and the next recomposition drops the dialog.
    if (showDialog.isDialogShown()) TermsDialogInternal(onDismiss = { dismissDialog(showDialog) })
}

private fun MutableState<Boolean>.isDialogShown() = value
private fun MutableState<Boolean>.setDialogShown(value: Boolean) {
    this.value = value
}

private fun dismissDialog(state: MutableState<Boolean>) = state.setDialogShown(false)

@Composable
private fun TermsDialogInternal(
    onDismiss: () -> Unit = {}
) {
    val context = LocalContext.current
    materialDialog(
        title = stringResource(StringIds.agreeToContinue),
        contentPadding = PaddingValues(start = 24.dp, top = 20.dp, end = 24.dp, bottom = 12.dp),
    ) {
        val terms = stringResource(ConsentStrings.TERMS)
        val privacy = stringResource(ConsentStrings.PRIVACY)
        val accept = stringResource(ConsentStrings.ACCEPT)

        val color = MaterialTheme.colorScheme.textColor

        val text = buildTermsText(accept, terms, privacy, color)

        // A click reads the annotations covering the tapped character; a tap on plain text finds
        // none and does nothing. Each annotation's item holds the link text, so comparing it with
        // terms and privacy tells which page to open.
        ClickableText(
            text = text,
            style = TextStyle.Default.copy(
                color = color,
                fontSize = 16.sp
            ),
            onClick = { offset ->
                val actions = text
                    .getStringAnnotations(start = offset, end = offset)
                    .firstOrNull() ?: return@ClickableText

                if (actions.item == terms) {
                    openTermsPage(context)
                } else if (actions.item == privacy) {
                    openPrivacyPage(context)
                }
            }
        )

        FilledButton(
            modifier = Modifier
                .padding(top = 28.dp)
                .fillMaxWidth(),
            text = stringResource(StringIds.agree),
            onClick = {
                acceptConsent(context, onDismiss)
            }
        )
    }
}

// Each link is annotated with its own text, so a click can be matched back to the link
private fun buildTermsText(accept: String, terms: String, privacy: String, color: Color) = accept.format(terms, privacy).let {
        buildAnnotatedString {
            append(it.substringBefore(terms))
            withStyle(
                style = SpanStyle(
                    color = color,
                    textDecoration = TextDecoration.Underline
                )
            ) {
                // The tag and annotation are both the link text, which is what onClick compares
                // the item against.
                pushStringAnnotation(tag = terms, annotation = terms)
                append(terms)
            }
            append(it.substringAfter(terms).substringBefore(privacy))
            withStyle(
                style = SpanStyle(
                    color = color,
                    textDecoration = TextDecoration.Underline
                )
            ) {
                pushStringAnnotation(tag = privacy, annotation = privacy)
                append(privacy)
            }
            // substringAfterLast takes the text after the last occurrence of the privacy link,
            // which is the tail of the sentence.
            append(it.substringAfterLast(privacy))
        }
    }


private fun openPrivacyPage(context: Context) {
    AnalyticsTracker.instance.track("consent_privacy", "open")
    // An ACTION_VIEW intent with the URL lets whichever app handles it show the page; the
    // analytics event is sent before the launch.
    context.startActivity(
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://developer.example/apps/privacy/privacy.html"),
        )
    )
}

private fun openTermsPage(context: Context) {
    AnalyticsTracker.instance.track("consent_terms", "open")
    context.startActivity(
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://developer.example/apps/terms.html")
        )
    )
}

// Never shown in inspection mode, nor once the settings have been configured
private fun shouldShowTermsDialog(accepted: Boolean) =
    !accepted && !AppStorage.instance.isSettingsConfigured()

private fun acceptConsent(context: Context, onDismiss: () -> Unit) {
    // Once this flag is stored, shouldShowTermsDialog returns false, so the dialog is not offered
    // again on later launches.
    AppStorage.instance.setSettingsConfigured(true)
    val prefs = ConsentPreferences(context)
    prefs.analyticsConsent = true
    prefs.adsConsent = true
    ActivityHolder.companion.activity.requestNotificationPermission()
    AnalyticsTracker.instance.applyConsent()
    AnalyticsTracker.instance.trackAction("initial_consent", Action.SUCCESS)
    // Hides this dialog through its state before the activity shows its consent dialog.
    onDismiss()
    (context as MainActivity).showConsentDialog()
}
