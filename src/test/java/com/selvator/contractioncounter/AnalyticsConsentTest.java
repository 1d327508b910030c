/*
 * Checks that tracked events are held back while there is no analytics consent. Once consent is
 * stored and applied, they must reach the recorded Firebase events in the order they were tracked,
 * with their parameters. The action must also be logged as a Crashlytics message, with collection
 * off before consent.
 */
package com.selvator.contractioncounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import analytics.Action;
import analytics.AnalyticsTracker;
import analytics.Screen;
import app.consent.ConsentPreferences;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsConsentTest {
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    @Test
    public void eventsWaitForConsentAndThenGoOutInOrder() {
        FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(app);
        AnalyticsTracker tracker = AnalyticsTracker.Companion.initialize(app);
        tracker.trackAction("Contractions", Action.START);
        tracker.trackScreen(Screen.SETTINGS);
        assertTrue(firebase.events.isEmpty());
        assertFalse(FirebaseCrashlytics.getInstance().collectionEnabled);

        new ConsentPreferences(app).setAnalyticsConsent(true);
        tracker.applyConsent();
        // Storing consent and calling applyConsent is not yet enough: the test expects the queue
        // to go out only with the next tracked event, here the rate dialog close.
        assertTrue(firebase.events.isEmpty());
        tracker.trackAction("Rate Dialog", Action.CLOSE, "", 3);

        assertEquals(Arrays.asList("contractions_start", "settings_screen", "rate_dialog_close"), firebase.events);
        // An action tracked without a label is sent with "-" as its label and no value key; the
        // explicit value 3 travels as an int.
        assertEquals("-", firebase.params.get(0).getString("label"));
        assertEquals(3, firebase.params.get(2).getInt("value"));
        assertFalse(firebase.params.get(0).containsKey("value"));
        // The message joins the name, the action and the label with ": ", so an empty label leaves
        // a trailing separator.
        assertTrue(FirebaseCrashlytics.getInstance().messages.contains("Rate Dialog: CLOSE: "));
    }
}
