/*
 * Hosts the app's Compose UI and reports lifecycle, back-press, permission and retention events to
 * the shared AnalyticsTracker. onCreate starts the session tracker, registers the activity with
 * ActivityHolder, refreshes the locale, sets the Compose content, sends retention milestones and
 * opens the consent dialog once settings are configured. onPause flushes the session tracker, and
 * onResume calls DateChangeHandler when today differs from the date held in lastOpenedDate. The
 * consent dialog reports back through small static helpers that apply consent, log events, reset
 * analytics data or show privacy options.
 */
package com.selvator.contractioncounter;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import b6.AppRoot;

import androidx.activity.compose.ComponentActivityKt;

import d3.Monitor;

import app.util.ActivityHolder;
import app.util.AppStorage;
import app.util.LocaleManager;
import app.util.SessionTracker;

import analytics.Action;
import analytics.AnalyticsTracker;

import k6.PrivacyOptions;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.joda.time.Days;
import org.joda.time.LocalDate;

import v6.DateChangeHandler;
import app.util.InstallChecker;

import app.consent.ConsentManager;

public final class MainActivity extends AppCompatActivity {

    private final SessionTracker sessionTracker = SessionTracker.Companion.create();

    /**
     * Holds the date at which this activity instance was created; onResume compares it with today.
     */
    private LocalDate lastOpenedDate = new LocalDate();

    /**
     * Registered in a field initializer so the launcher exists before the activity starts, which
     * registerForActivityResult requires; the callback only logs the outcome.
     */
    private final ActivityResultLauncher<String> notificationPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
        @Override
        public final void onActivityResult(Boolean granted) {
            MainActivity.logPermissionResult(granted.booleanValue());
        }
    });

    /**
     * These helpers return Unit because they back the Kotlin-style callbacks given to
     * ConsentManager.
     */
    private static final Unit applyAnalyticsConsent() {
        AnalyticsTracker.Companion.getInstance().applyConsent();
        return Unit.INSTANCE;
    }

    private static final Unit logEvent(String category, String action) {
        AnalyticsTracker.trackDefaults(AnalyticsTracker.Companion.getInstance(), category, action, null, null, 12, null);
        return Unit.INSTANCE;
    }

    private static final Unit resetAnalyticsData() {
        AnalyticsTracker.Companion.getInstance().resetData();
        return Unit.INSTANCE;
    }

    private static final Unit showPrivacyOptions(MainActivity activity) {
        PrivacyOptions.INSTANCE.show(activity);
        return Unit.INSTANCE;
    }

    // Sends each retention event once the app has been installed for at least that many days.
    private final void logRetentionMilestones() {
        List<Integer> milestones = CollectionsKt.listOf(new Integer[]{1, 2, 3, 7, 14, 30, 60});
        // The last milestone, 60, can only be marked once every smaller one has been marked in the
        // same or an earlier pass, so its flag alone means nothing is left to send.
        if (AppStorage.companion.getInstance().isRetentionEventSent(((Number) CollectionsKt.last((List) milestones)).intValue())) {
            return;
        }
        // For example, an install 10 days ago gives 10, so 1, 2, 3 and 7 are sent if still
        // unmarked, while 14 and later wait for future launches.
        int daysInApp = Days.daysBetween(InstallChecker.INSTANCE.getInstallDate(this), new LocalDate()).getDays();
        for (int n : milestones) {
            if (n <= daysInApp && !AppStorage.companion.getInstance().isRetentionEventSent(n)) {
                AnalyticsTracker.trackActionDefaults(AnalyticsTracker.Companion.getInstance(), "retention_" + n, Action.COMPLETE, null, null, 12, null);
                // Marking each milestone right after sending it keeps later launches from sending
                // it again.
                AppStorage.companion.getInstance().setRetentionEventSent(n, true);
            }
        }
    }

    private static final void logPermissionResult(boolean granted) {
        AnalyticsTracker.trackActionDefaults(AnalyticsTracker.Companion.getInstance(), "notification_permission", granted ? Action.SUCCESS : Action.FAILURE, null, null, 12, null);
    }

    public final void requestNotificationPermission() {
        // The request event is logged even when the permission is already held and no dialog is
        // shown.
        AnalyticsTracker.trackActionDefaults(AnalyticsTracker.Companion.getInstance(), "notification_permission", Action.REQUEST, null, null, 12, null);
        if (!InstallChecker.INSTANCE.isNotificationPermissionGranted(this)) {
            this.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AnalyticsTracker.trackActionDefaults(AnalyticsTracker.Companion.getInstance(), "hardware_back", Action.CLICK, null, null, 12, null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        LocaleManager.INSTANCE.refresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Monitor.INSTANCE.init(this);
        super.onCreate(savedInstanceState);
        this.sessionTracker.start();
        ActivityHolder.companion.setActivity(this);
        LocaleManager.INSTANCE.refresh();
        EdgeToEdge.enable$default(this, null, null, 3, null);
        ComponentActivityKt.setContent$default(this, null, AppRoot.INSTANCE.getContent(), 1, null);
        logRetentionMilestones();
        // The consent dialog is shown only after settings have been configured, so a first launch
        // skips it.
        if (AppStorage.companion.getInstance().isSettingsConfigured()) {
            showConsentDialog();
        }
        AnalyticsTracker.trackActionDefaults(AnalyticsTracker.Companion.getInstance(), "application", Action.START, null, null, 12, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SessionTracker.flush$default(this.sessionTracker, null, 1, null);
        AnalyticsTracker.trackActionDefaults(AnalyticsTracker.Companion.getInstance(), "application", Action.PAUSE, null, null, 12, null);
    }

    @Override
    protected void onResume() {
        AnalyticsTracker.trackActionDefaults(AnalyticsTracker.Companion.getInstance(), "application", Action.RESUME, null, null, 12, null);
        super.onResume();
        // LocalDate compares by value, so this triggers when the activity is resumed on a later
        // day than it was created, such as after midnight.
        if (!Intrinsics.areEqual(this.lastOpenedDate, new LocalDate())) {
            DateChangeHandler.handleDateChange(this);
        }
    }

    // No instance state is saved for this activity.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // super is not called, so the framework's own view and fragment state is also not saved.
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    /**
     * Every callback is set before launchConsent so the dialog can use them as soon as it opens.
     */
    public final void showConsentDialog() {
        ConsentManager manager = ConsentManager.INSTANCE;
        manager.setOnAcceptCallback(() -> applyAnalyticsConsent());
        manager.setLogEvent((category, action) -> logEvent((String) category, (String) action));
        manager.setOnDeleteCallback(() -> resetAnalyticsData());
        // Captures the activity for the reject callback, which opens privacy options against it.
        MainActivity activity = this;
        manager.setOnRejectCallback(() -> showPrivacyOptions(activity));
        manager.setPrivacyUrl("https://app-maker.example/apps/privacy/privacy.html");
        manager.launchConsent(this, 0);
    }
}
