/*
 * Drives the settings screen of a freshly launched MainActivity with Ui taps and checks where each
 * entry leads: the language switch and the order of the language list, the notification switch
 * against the system permission, feedback by email, rating in the store, and when the like prompt
 * appears. Results are read both from the joined screen texts and from the AppStorage singleton.
 * The static emailApp helper registers fake email apps with the package manager, and TransferTest
 * reuses it.
 */
package com.selvator.contractioncounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import org.joda.time.LocalDateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.dao.ContractionRepository;
import app.data.DataStore;
import app.model.Contraction;
import app.util.AppStorage;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private MainActivity activity;

    @Before
    public void openSettings() {
        // Set before launching, because a new store starts with this flag false (see StartTest).
        AppStorage.companion.getInstance().setSettingsConfigured(true);
        activity = Ui.launch();
    }

    @After
    public void deviceLanguage() {
        // The chosen language is applied app-wide through AppCompatDelegate, so it is reset to the
        // empty list, which means following the device languages; otherwise a later test would
        // start in the language picked here.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
    }

    private void settings() {
        Ui.tap(activity, "ic_settings");
    }

    /**
     * Makes the package manager resolve a mailto ACTION_SENDTO query to an activity named
     * packageName + ".Compose" in the given package, so the app sees one more email app installed
     * with each call.
     */
    static void emailApp(String packageName) {
        Intent query = new Intent(Intent.ACTION_SENDTO, android.net.Uri.fromParts("mailto", " ", null));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Compose";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(query, info);
    }

    @Test
    public void languageIsAppliedToTheAppsTexts() {
        settings();
        Ui.tap(activity, "Language");
        Ui.tap(activity, "Deutsch");
        assertTrue(Ui.texts(activity).contains("Switch the app to Deutsch?"));
        Ui.tap(activity, "Confirm");
        // Confirming recreates the activity, so the old reference is stale and the new instance is
        // taken from ActivityHolder.
        MainActivity recreated = (MainActivity) app.util.ActivityHolder.activity;
        // The texts now begin with the German title and tab names, where StartTest sees the
        // English ones.
        assertTrue(Ui.texts(recreated), Ui.texts(recreated).startsWith("Wehenzähler | Wehen | Verlauf"));
    }

    /**
     * The uk qualifier gives the device a Ukrainian locale, so the entry is tapped by its
     * Ukrainian label and the device language must come first and be the ticked one.
     */
    @Test
    @Config(qualifiers = "uk")
    public void deviceLanguagesComeFirstInTheList() {
        settings();
        Ui.tap(activity, "Мова");
        assertTrue(Ui.texts(activity), Ui.texts(activity).contains("Українська | English | Русский | Deutsch"));
        assertTrue(ticked("Українська"));
        assertFalse(ticked("Deutsch"));
    }

    /** Whether the language list shows the language's row with its box ticked. */
    private boolean ticked(String language) {
        // Goes from the language's text view up to its row and takes the row's first child as the
        // checkbox, so moving the box in the row layout breaks this cast.
        View row = (View) Ui.find(Ui.topDialog().getWindow().getDecorView(), language).getParent();
        return ((CheckBox) ((ViewGroup) row).getChildAt(0)).isChecked();
    }

    @Test
    public void notificationsSwitchStoresOrAsksForThePermission() {
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(manager).setNotificationsEnabled(false);
        settings();
        Ui.tap(activity, "Notifications");
        // With the system permission off, the tap keeps the stored setting on (its default) and
        // shows a banner offering to allow instead.
        assertTrue(AppStorage.companion.getInstance().isNotificationEnabled());
        assertTrue(Ui.texts(activity), Ui.texts(activity).contains("Notifications are not allowed yet. | Allow"));
        Ui.tap(activity, "Allow");
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // The back presses close the open screens, with the system permission turned on in
        // between; once it is on, the same tap turns the stored setting off.
        activity.onBackPressed();
        shadowOf(manager).setNotificationsEnabled(true);
        activity.onBackPressed();
        Ui.settle();
        settings();
        Ui.tap(activity, "Notifications");
        assertFalse(AppStorage.companion.getInstance().isNotificationEnabled());
    }

    @Test
    public void feedbackGoesToGmailAloneWhenItIsThere() {
        settings();
        Ui.tap(activity, "Send feedback");
        // With no email app registered the app only shows a toast and starts nothing.
        assertEquals("No email app is installed", ShadowToast.getTextOfLatestToast());

        emailApp("com.example.mail");
        emailApp("com.google.android.gm");
        // With two email apps registered, the chooser's target is pinned to the second package's
        // Compose activity and no initial intents are added, so only that app is offered.
        Ui.tap(activity, "Send feedback");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(new ComponentName("com.google.android.gm", "com.google.android.gm.Compose"), send.getComponent());
        assertEquals(0, chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS).length);
        assertEquals("feedback@mail.example", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void rateOpensTheStoreListing() {
        settings();
        // checkActivities(true) makes a start fail when no activity resolves the intent, as on a
        // device without a store app; the rated flag must then stay false.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Ui.tap(activity, "Rate app");
        Ui.tap(activity, "Rate");
        assertFalse("no store app: nothing opens", AppStorage.companion.getInstance().isUserRatedApp());

        // With the check off the start goes through, and only then is the rated flag set.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        Ui.tap(activity, "Rate app");
        Ui.tap(activity, "Rate");
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertTrue(AppStorage.companion.getInstance().isUserRatedApp());
    }

    @Test
    public void likePromptNeedsAStoreInstallAndThreeLongSessions() {
        // Three past sessions an hour apart: sessions 1 and 2 last 150 s, session 3 only 60 s.
        // Even with the install attributed to the store installer, History shows no prompt yet.
        ContractionRepository repository = DataStore.Companion.getInstance().getContractionRepository();
        LocalDateTime start = new LocalDateTime().minusDays(3);
        for (int session = 1; session <= 3; session++) {
            repository.save(new Contraction(start.plusHours(session), start.plusHours(session).plusSeconds(session == 3 ? 60 : 150), session, null));
        }
        activity.getPackageManager().setInstallerPackageName(activity.getPackageName(), "com.android.vending");
        Ui.tap(activity, "History");
        assertFalse(Ui.texts(activity).contains("Do you like"));

        // A fourth session of 300 s is added; leaving and reopening History now shows the prompt,
        // counted once in the stored shown-times, and Yes leads on to the rating question.
        repository.save(new Contraction(start.plusHours(5), start.plusHours(5).plusSeconds(300), 4, null));
        Ui.tap(activity, "Contractions");
        Ui.tap(activity, "History");
        assertTrue(Ui.texts(activity), Ui.texts(activity).contains("Do you like Contraction Counter?"));
        assertEquals(1, AppStorage.companion.getInstance().getRateAppDialogShownTimes());
        Ui.tap(activity, "Yes");
        assertTrue(Ui.texts(activity), Ui.texts(activity).contains("Would you rate the app?"));
    }
}
