/*
 * Runs an in-app rating prompt: ShowDoYouLikeDialogIfNeeded checks once per entry into composition
 * whether to ask, using a counter, a date and a rated flag kept in AppStorage plus ended sessions
 * from DataStore. If so it shows DoYouLikeAppDialog. That dialog's callbacks flip one of three
 * remembered flags, which composes either RateUsDialog, which opens the store listing, or
 * FeedbackDialog, which builds an email chooser. Storage is updated before the first dialog
 * appears, and the rated flag is written only after the store activity starts. Each dialog reports
 * its open, close and outcome actions to AnalyticsTracker.
 */
package app.transfer

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.LabeledIntent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import analytics.Action
import analytics.AnalyticsTracker
import app.util.AppStorage
import app.res.StringIds
import app.data.DataStore
import ui.common.logEvent
import ui.common.materialDialog
import app.util.InstallChecker
import org.joda.time.Days
import org.joda.time.LocalDate

@Composable
fun FeedbackDialog(onCancel: () -> Unit = {}) {
    logEvent("give_feedback_dialog", Action.OPEN)

    val context = LocalContext.current

    // Confirming hands off to shareFeedback, which records SUCCESS or FAILURE itself, so only
    // CLOSE is tracked here.
    materialDialog(
        title = stringResource(StringIds.feedbackTitle),
        confirm = stringResource(StringIds.feedbackConfirm),
        dismiss = stringResource(StringIds.feedbackDismiss),
        onDismiss = onCancel,
        onConfirm = { context.shareFeedback() },
        onCancel = { AnalyticsTracker.instance.trackAction("give_feedback_dialog", Action.CLOSE) }
    )
}

@Composable
fun RateUsDialog(onCancel: () -> Unit = {}) {
    logEvent("rate_dialog", Action.OPEN)

    val context = LocalContext.current

    // SUCCESS is tracked after openPlayStore returns; whether an activity actually started is kept
    // separately in AppStorage.isUserRatedApp.
    materialDialog(
        title = stringResource(StringIds.rateTitle),
        confirm = stringResource(StringIds.rateConfirm),
        dismiss = stringResource(StringIds.rateDismiss),
        onDismiss = onCancel,
        onConfirm = {
            context.openPlayStore()

            AnalyticsTracker.instance.trackAction("rate_dialog", Action.SUCCESS)
        },
        onCancel = { AnalyticsTracker.instance.trackAction("rate_dialog", Action.CLOSE) }
    )
}

@Composable
fun ShowDoYouLikeDialogIfNeeded() {
    // Preview and inspection rendering return before reading the context or AppStorage, so no
    // dialog is shown and no stored state is touched there.
    if (LocalInspectionMode.current) {
        return
    }

    val context = LocalContext.current

    // While a flag is true, its dialog below is composed; remember keeps the flags across
    // recompositions, and each is reset only by its own cancel or dismiss callback.
    var likeAppDialogShown by remember { mutableStateOf(false) }
    var rateDialogShown by remember { mutableStateOf(false) }
    var feedbackDialogShown by remember { mutableStateOf(false) }

    // Answering here opens at most one follow-up: the answer routed to onYes opens the rate
    // dialog, and the one routed to onNo opens the feedback dialog.
    if (likeAppDialogShown) {
        DoYouLikeAppDialog(
            onDismiss = { likeAppDialogShown = false },
            onYes = {
                rateDialogShown = true
                AnalyticsTracker.instance.trackAction("like_app_dialog", Action.SUCCESS)
            },
            onNo = {
                feedbackDialogShown = true
                AnalyticsTracker.instance.trackAction("like_app_dialog", Action.CLOSE)
            }
        )
    }

    if (rateDialogShown) {
        RateUsDialog(onCancel = { rateDialogShown = false })
    }

    if (feedbackDialogShown) {
        FeedbackDialog(onCancel = { feedbackDialogShown = false })
    }

    // Prompt at most 3 times, only for market installs that haven't been rated yet
    LaunchedEffect(Unit) {
        // Runs once each time this composable enters composition, because the key Unit never
        // changes.
        val hasRatedApp = AppStorage.instance.isUserRatedApp
        if (!hasRatedApp && InstallChecker.isFromMarket(context)) {
            if (isRateTimeReached() && AppStorage.instance.rateAppDialogShownTimes < 3) {
                // The date and counter are written before the dialog flag is set, so a prompt
                // counts even if it is never answered; with a stored count of 2 the check passes
                // and the count becomes 3, and later checks of 3 < 3 fail.
                AppStorage.instance.lastRateAppDialogDate = LocalDate()
                AppStorage.instance.rateAppDialogShownTimes += 1

                likeAppDialogShown = true
            }
        }
    }
}

private fun hasRatedApp(): Boolean = AppStorage.instance.currentContractionsSessionId != 0

/**
 * The first prompt (no stored date) depends on session history and on currentContractionsSessionId
 * being 0; after that only the 14-day gap matters.
 */
private fun isRateTimeReached(): Boolean {
    val lastRateDialogShownDate = AppStorage.instance.lastRateAppDialogDate

    return if (lastRateDialogShownDate != null) {
        lastRateDialogShownDate.isTwoWeeksPassed()
    } else {
        hasEnoughLongSessions() && !hasRatedApp()
    }
}

private fun LocalDate.isTwoWeeksPassed(): Boolean {
    // daysBetween counts whole days, so a date 13 days back gives 13 and false, and 14 gives true;
    // a date later than today gives a negative count and false.
    val daysActive = Days.daysBetween(this, LocalDate()).days
    return daysActive >= 14
}

// At least 3 sessions lasting 2 minutes or longer
private fun hasEnoughLongSessions(): Boolean {
    val endedSessions = DataStore.instance
        .contractionRepository
        .getEndedSessions("30")!!

    // Example: durations of 90, 120, 300 and 150 seconds give a count of 3, which passes.
    val longSessionsCount = endedSessions.count {
        it.second.standardSeconds >= 120
    }

    return longSessionsCount >= 3
}

private fun Context.openPlayStore() {
    // The market scheme lets any installed store handle the link for this app's own package.
    val playMarketUri = Uri.parse("market://details?id=$packageName")
    val intent = Intent(Intent.ACTION_VIEW, playMarketUri).also { intent ->
        packageManager.queryIntentActivities(intent, 0).forEach {
            if (it.activityInfo?.packageName == "com.android.vending") {
                intent.setPackage("com.android.vending")
                return@forEach
            }
        }
    }

    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // No app handles the store link: nothing opens and the app counts as not rated.
        return
    }

    // Reached only when startActivity did not throw, so a failed launch leaves the app eligible
    // for later prompts.
    AppStorage.instance.isUserRatedApp = true
}

private fun Context.shareFeedback() {
    // Builds one email intent per client found by the mailto query, each bound to that client's
    // activity.
    val emailIntents = packageManager
        .queryEmailApps()
        .map { createFeedbackEmailIntent(it) }

    if (emailIntents.isNotEmpty()) {
        // The last intent becomes the chooser's main target and the rest are added as initial
        // intents, so each client appears once; with three clients, one is the target and two are
        // extras.
        val chooser = Intent.createChooser(
            emailIntents.last(),
            getString(StringIds.shareChooserTitle)
        )
        chooser.putExtra(
            Intent.EXTRA_INITIAL_INTENTS,
            emailIntents.dropLast(1).toTypedArray()
        )
        startActivity(chooser)

        AnalyticsTracker.instance.trackAction("give_feedback_dialog", Action.SUCCESS)
    } else {
        // With no email client, a toast is shown and FAILURE is tracked with a reason.
        Toast.makeText(
            this,
            getString(StringIds.noClientsMessage),
            Toast.LENGTH_SHORT
        ).show()

        AnalyticsTracker.instance.trackAction(
            "give_feedback_dialog",
            Action.FAILURE,
            "No clients"
        )
    }
}

private fun PackageManager.queryEmailApps() = queryIntentActivities(
    Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", " ", null)).apply {
        putExtra(Intent.EXTRA_SUBJECT, "-")
    },
    0
)

private fun Context.createFeedbackEmailIntent(resolveInfo: ResolveInfo): LabeledIntent {
    val subject = resources.getString(StringIds.appName)
    val text = """
            |Pregnancy app v.1.1.14
            |Phone ${Build.MANUFACTURER} ${Build.MODEL}
            |Android v.${Build.VERSION.RELEASE}, SDK ${Build.VERSION.SDK_INT}
            |
            |
            |""".trimMargin()

    val intent = Intent(Intent.ACTION_SEND).also {
        // Setting the component makes the intent explicit, so it goes straight to the resolved
        // activity.
        it.component = ComponentName(
            resolveInfo.activityInfo.packageName,
            resolveInfo.activityInfo.name
        )
        it.type = "text/plain"
        it.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
        it.putExtra(Intent.EXTRA_SUBJECT, subject)
        it.putExtra(Intent.EXTRA_TEXT, text)
    }

    // LabeledIntent lets the chooser show the client's own label and icon.
    return LabeledIntent(
        intent,
        resolveInfo.activityInfo.packageName,
        resolveInfo.loadLabel(packageManager),
        resolveInfo.icon
    )
}

@Composable
fun DoYouLikeAppDialog(
    onDismiss: () -> Unit = {},
    onYes: () -> Unit = {},
    onNo: () -> Unit = {}
) {
    logEvent("like_app_dialog", Action.OPEN)

    // The confirm button carries the no label and calls onNo, while cancel calls onYes; onDismiss
    // is passed through unchanged.
    materialDialog(
        title = stringResource(StringIds.likeAppTitle, stringResource(StringIds.appName)),
        confirm = stringResource(StringIds.likeAppNoLabel),
        dismiss = stringResource(StringIds.likeAppYesLabel),
        onDismiss = onDismiss,
        onConfirm = { onNo() },
        onCancel = { onYes() }
    )
}
