/*
 * Drives the consent flow through the UI in three tests: the terms screen on first start, a
 * consent form shown on launch under a French locale, and the consent dialog reached from
 * settings. Each test launches MainActivity through Ui and taps by visible text or icon name. It
 * then checks what ConsentPreferences, AppStorage or the UMP consent information hold, and which
 * Firebase events were recorded.
 */
package com.selvator.contractioncounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.consent.ConsentPreferences;
import app.util.AppStorage;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    @Test
    public void termsOnFirstStartThenAnalyticsSendTheQueue() {
        FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        MainActivity activity = Ui.launch();
        assertTrue(Ui.texts(activity).contains("Agree to continue"));
        Ui.tap(activity, "Terms of use");
        // Opening the terms of use starts an external ACTION_VIEW intent. Nothing is recorded yet,
        // because there is no consent.
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertTrue(firebase.events.isEmpty());

        // Agreeing marks settings as configured and grants analytics and ads consent in one step.
        Ui.tap(activity, "Agree");
        assertTrue(AppStorage.companion.getInstance().isSettingsConfigured());
        ConsentPreferences preferences = new ConsentPreferences(activity);
        assertTrue(preferences.getAnalyticsConsent() && preferences.getAdsConsent());
        // Agreeing then asks for the notification permission. The test answers it as denied by
        // passing the same request code back to onRequestPermissionsResult.
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{"android.permission.POST_NOTIFICATIONS"}, new int[]{PackageManager.PERMISSION_DENIED});
        // Events tracked before consent were held, not dropped: consent_terms_open and the start
        // event appear once agreeing grants consent, still in the order they were tracked.
        assertTrue(firebase.events.contains("consent_terms_open"));
        assertTrue(firebase.events.indexOf("application_start") < firebase.events.indexOf("initial_consent_success"));
        assertTrue(firebase.events.contains("notification_permission_failure"));

        // A fresh launch skips the terms screen because the configured flag persists.
        assertFalse(Ui.texts(Ui.launch()).contains("Agree to continue"));
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    public void aRequiredFormIsShownAndItsAnswerStored() {
        AppStorage.companion.getInstance().setSettingsConfigured(true);
        MainActivity activity = Ui.launch();
        assertTrue(Ui.texts(activity), Ui.texts(activity).contains("Consent to personalised ads and analytics?"));
        // Declining still counts as an obtained answer, yet ads cannot be requested.
        // hasThirdPartyAds is expected to be true afterwards, and the form must not return on the
        // next launch.
        Ui.tap(activity, "Do not consent");
        ConsentInformation information = UserMessagingPlatform.getConsentInformation(activity);
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, information.getConsentStatus());
        assertFalse(information.canRequestAds());
        assertTrue(new ConsentPreferences(activity).getHasThirdPartyAds());
        assertFalse(Ui.texts(Ui.launch()).contains("Consent to personalised ads"));
    }

    @Test
    public void consentDialogConfirmsTheChoiceOrAcceptsAll() {
        AppStorage.companion.getInstance().setSettingsConfigured(true);
        MainActivity activity = Ui.launch();
        // Settings open through the ic_settings icon, and the consent dialog opens from its
        // Consent entry.
        Ui.tap(activity, "ic_settings");
        Ui.tap(activity, "Consent");
        // The statistics entry starts unchecked and each tap toggles it. The first confirm turns
        // analytics on and leaves third-party ads off.
        Ui.tap(activity, "Anonymous usage statistics");
        Ui.tap(activity, "Confirm choices");
        ConsentPreferences preferences = new ConsentPreferences(activity);
        assertTrue(preferences.getAnalyticsAccepted());
        assertFalse(preferences.getHasThirdPartyAds());

        Ui.tap(activity, "Consent");
        // The second round toggles statistics back off.
        Ui.tap(activity, "Anonymous usage statistics");
        Ui.tap(activity, "Confirm choices");
        assertFalse(preferences.getAnalyticsAccepted());

        Ui.tap(activity, "Consent");
        Ui.tap(activity, "Accept all");
        assertTrue(preferences.getAnalyticsAccepted() && preferences.getHasThirdPartyAds());
        // Once everything is accepted, reopening shows the dialog without the per-purpose
        // statistics entry.
        Ui.tap(activity, "Consent");
        assertTrue(Ui.texts(activity).contains("Ads and data consent"));
        assertFalse(Ui.texts(activity).contains("Anonymous usage statistics"));
    }
}
