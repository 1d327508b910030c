/*
 * Opens the info articles in landscape with analytics consent applied. It checks that the article
 * HTML becomes styled spans and that a link keeps its URL. It also checks that scrolling to the
 * bottom records articles_bottom_complete, and that back returns home.
 */
package com.selvator.contractioncounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.consent.ConsentPreferences;
import app.util.AppStorage;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class InfoTest {

    @Test
    public void articlesShowTheirHtmlAndTheBottomIsTracked() {
        AppStorage.companion.getInstance().setSettingsConfigured(true);
        MainActivity activity = Ui.launch();
        // Consent is stored and applied first, so articles_bottom_complete is sent when it happens
        // instead of being held.
        new ConsentPreferences(activity).setAnalyticsConsent(true);
        analytics.AnalyticsTracker.Companion.getInstance().applyConsent();
        Ui.tap(activity, "ic_info");
        assertTrue(Ui.texts(activity).startsWith("About contractions | How to time contractions"));

        View root = activity.getWindow().getDecorView();
        TextView timing = (TextView) Ui.find(root, "Tap the round button");
        Spanned text = (Spanned) timing.getText();
        // The first bold span must start exactly where the word starts does, so the bold markup
        // lands on the right text.
        int bold = text.toString().indexOf("starts");
        StyleSpan style = text.getSpans(0, text.length(), StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, style.getStyle());
        assertEquals(bold, text.getSpanStart(style));
        // List items are indented with three non-breaking spaces before a bullet.
        assertTrue(text.toString().contains("\u00a0\u00a0\u00a0• how long each contraction lasts"));
        Spanned hospital = (Spanned) ((TextView) Ui.find(root, "Call your midwife")).getText();
        assertEquals("https://www.who.int", hospital.getSpans(0, hospital.length(), URLSpan.class)[0].getURL());

        FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(activity);
        assertFalse(firebase.events.contains("articles_bottom_complete"));
        // The scroll view is taken as the fourth parent of the text view, so a change in how the
        // article layout is nested breaks this cast.
        ScrollView list = (ScrollView) timing.getParent().getParent().getParent().getParent();
        // Scrolling far past the end clamps to the bottom, which must record the event once the UI
        // settles.
        list.scrollTo(0, 100000);
        Ui.settle();
        assertTrue(firebase.events.toString(), firebase.events.contains("articles_bottom_complete"));
        Ui.tap(activity, "back");
        assertTrue(Ui.texts(activity).startsWith("Contraction Counter"));
    }
}
