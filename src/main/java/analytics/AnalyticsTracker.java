/*
 * Routes app analytics events to Firebase Analytics and the crash logger, gated by the stored
 * consent setting. One shared tracker is created by Companion.initialize and read with
 * getInstance, which throws if initialize has not run yet. Every track overload ends in
 * track(category, action, label, value), which queues the event in a bounded list under that
 * list's lock; while enabled, the whole queue is sent oldest first and cleared. Up to eight events
 * recorded while disabled are therefore sent by the first track call after consent is turned on.
 * applyConsent rereads consent and sets the enabled flag, Firebase collection and crash reporting
 * together.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.consent.ConsentPreferences;
import app.util.CrashLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class AnalyticsTracker {
    /**
     * Written only through setInstance; holds the tracker that getInstance returns.
     */
    public static AnalyticsTracker instance;
    public static final Companion Companion = new Companion(null);
    /**
     * Adding a ninth pending event drops the oldest one, so the queue never exceeds eight.
     */
    public static final int MAX_QUEUE_SIZE = 8;
    private final Context context;
    /**
     * Cached result of the last applyConsent call; track reads it to decide whether to flush.
     */
    private boolean enabled;
    private final FirebaseAnalytics firebaseAnalytics;
    /**
     * Also the monitor that track synchronizes on, so adds and flushes from different threads
     * don't interleave.
     */
    private final ArrayList<Event> pendingEvents;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * When initialize has not run, this throws UninitializedPropertyAccessException naming
         * "analytics"; the null return after it is never reached.
         */
        public final AnalyticsTracker getInstance() {
            AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
            if (analyticsTracker != null) {
                return analyticsTracker;
            }
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            return null;
        }

        /**
         * Each call replaces the shared tracker with a new one that reapplies consent; events
         * still queued in the previous tracker are not carried over.
         */
        public final AnalyticsTracker initialize(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            setInstance(new AnalyticsTracker(context));
            return getInstance();
        }

        public final void setInstance(AnalyticsTracker analyticsTracker) {
            Intrinsics.checkNotNullParameter(analyticsTracker, "<set-?>");
            AnalyticsTracker.instance = analyticsTracker;
        }
    }

    /**
     * Equality and hash cover all four fields, with a null value counted as equal only to another
     * null.
     */
    private static final class Event {
        private final String action;
        private final String category;
        private final String label;
        private final Integer value;

        public Event(String category, String action, String label, Integer value) {
            Intrinsics.checkNotNullParameter(category, "category");
            Intrinsics.checkNotNullParameter(action, "action");
            Intrinsics.checkNotNullParameter(label, "label");
            this.category = category;
            this.action = action;
            this.label = label;
            this.value = value;
        }

        public final String getAction() {
            return this.action;
        }

        public final String getCategory() {
            return this.category;
        }

        public final String getLabel() {
            return this.label;
        }

        public final Integer getValue() {
            return this.value;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Event)) {
                return false;
            }
            Event event = (Event) obj;
            if (!Intrinsics.areEqual(this.category, event.category)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.action, event.action)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.label, event.label)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.value, event.value)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Uses the usual 31-multiplier combination; a null value adds 0.
            int hashCode = ((((this.category.hashCode() * 31) + this.action.hashCode()) * 31) + this.label.hashCode()) * 31;
            Integer num = this.value;
            return hashCode + (num == null ? 0 : num.hashCode());
        }

        /**
         * Used only by the debug log. For example, category "Settings", action "CLICK" and label
         * "x" print as "settings_click x".
         */
        public String toString() {
            String lowerCategory = this.category.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCategory, "toLowerCase(...)");
            String lowerAction = this.action.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerAction, "toLowerCase(...)");
            return lowerCategory + "_" + lowerAction + " " + this.label;
        }
    }

    /**
     * applyConsent must stay last, because it reads context and writes to firebaseAnalytics, which
     * are assigned just above.
     */
    public AnalyticsTracker(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(...)");
        this.firebaseAnalytics = analytics;
        this.pendingEvents = new ArrayList<>();
        applyConsent();
    }

    /**
     * Besides sending to Firebase, records a "category: action: label" line through CrashLogger;
     * the value is not included there.
     */
    private final void logEvent(Event event) {
        sendToFirebase(event);
        CrashLogger.INSTANCE.logMessage(event.getCategory() + ": " + event.getAction() + ": " + event.getLabel());
    }

    /**
     * Lowercases the text and joins its space-separated words with underscores. For example,
     * "Contractions Core" becomes "contractions_core", and a double space becomes a double
     * underscore. Underscores already present are kept, so "CONTRACTIONS_HISTORY" becomes
     * "contractions_history".
     */
    private final String toSnakeCase(String text) {
        if (text.length() == 0) {
            return text;
        }
        String lowerCase = text.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        List words = new Regex(" ").split(lowerCase, 0);
        // Drop trailing empty parts; an all-empty split becomes an empty list.
        ListIterator listIterator = words.listIterator(words.size());
        while (true) {
            if (listIterator.hasPrevious()) {
                if (((String) listIterator.previous()).length() != 0) {
                    // After previous(), nextIndex() is the index of the word just read, so +1
                    // keeps it. For "a b ", the parts are ["a","b",""], the loop stops at "b"
                    // (index 1), and take keeps 2 words.
                    words = CollectionsKt.take(words, listIterator.nextIndex() + 1);
                    break;
                }
            } else {
                words = CollectionsKt.emptyList();
                break;
            }
        }
        String[] strArr = (String[]) words.toArray(new String[0]);
        StringBuilder sb = new StringBuilder();
        // The first word goes in without a separator; each later word is prefixed with "_".
        sb.append(strArr[0]);
        int length = strArr.length;
        for (int i = 1; i < length; i++) {
            sb.append("_");
            sb.append(strArr[i]);
        }
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    /**
     * Bits of mask mark omitted arguments: 4 means label defaults to "", 8 means value defaults to
     * null.
     */
    public static void trackActionDefaults(AnalyticsTracker analyticsTracker, String category, Action action, String label, Integer value, int mask, Object marker) {
        if ((mask & 4) != 0) {
            label = "";
        }
        if ((mask & 8) != 0) {
            value = null;
        }
        analyticsTracker.trackAction(category, action, label, value);
    }

    /**
     * Uses the same mask bits as trackActionDefaults: 4 defaults label to "" and 8 defaults value
     * to null.
     */
    public static void trackDefaults(AnalyticsTracker analyticsTracker, String category, String action, String label, Integer value, int mask, Object marker) {
        if ((mask & 4) != 0) {
            label = "";
        }
        if ((mask & 8) != 0) {
            value = null;
        }
        analyticsTracker.track(category, action, label, value);
    }

    /**
     * Bit 2 of mask means label was omitted and defaults to "".
     */
    public static void trackScreenDefaults(AnalyticsTracker analyticsTracker, Screen screen, String label, int mask, Object marker) {
        if ((mask & 2) != 0) {
            label = "";
        }
        analyticsTracker.trackScreen(screen, label);
    }

    /**
     * Consent is cached in enabled, so this must be called again whenever consent changes. It does
     * not flush the queue itself; queued events wait for the next track call.
     */
    public final void applyConsent() {
        boolean isEnabled = new ConsentPreferences(this.context).isEnabled();
        this.enabled = isEnabled;
        this.firebaseAnalytics.setAnalyticsCollectionEnabled(isEnabled);
        CrashLogger.INSTANCE.setCrashlyticsEnabled(isEnabled);
        Log.d("consent", "Analytics enabled " + isEnabled);
    }

    /**
     * Delegates to Firebase's resetAnalyticsData; the pending queue and the enabled flag are left
     * as they are.
     */
    public final void resetData() {
        this.firebaseAnalytics.resetAnalyticsData();
    }

    /**
     * The event name is the snake-cased action, prefixed with the snake-cased category and "_"
     * when the category is not empty. trackScreen(Screen.SETTINGS), for example, logs
     * "settings_screen" with label "-".
     */
    private final void sendToFirebase(Event event) {
        String snakeCategory = toSnakeCase(event.getCategory());
        String eventName = toSnakeCase(event.getAction());
        String label = event.getLabel();
        Integer value = event.getValue();
        if (!(snakeCategory.length() == 0)) {
            eventName = snakeCategory + "_" + eventName;
        }
        Bundle bundle = new Bundle();
        // An empty label is sent as "-", so every event carries a label parameter.
        bundle.putString("label", label.length() > 0 ? label : "-");
        // The "value" parameter is added only when a value was given; there is no default number.
        if (value != null) {
            bundle.putInt("value", value.intValue());
        }
        this.firebaseAnalytics.logEvent(eventName, bundle);
        Log.d("Analytics", "Analytics: " + event);
    }

    public final void track(String category, String action, String label, Integer value) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(label, "label");
        synchronized (this.pendingEvents) {
            this.pendingEvents.add(new Event(category, action, label, value));
            // Each call adds one event and removes at most one, so the size returns to
            // MAX_QUEUE_SIZE once it passes it.
            if (this.pendingEvents.size() > MAX_QUEUE_SIZE) {
                this.pendingEvents.remove(0);
            }
            // When enabled, the new event is flushed together with any older queued ones, in
            // insertion order, and logEvent runs while the lock is held.
            if (this.enabled) {
                Iterator<Event> it = this.pendingEvents.iterator();
                while (it.hasNext()) {
                    logEvent(it.next());
                }
                this.pendingEvents.clear();
            }
        }
    }

    /**
     * Shortcut for Java callers to Companion.getInstance, with the same exception when the tracker
     * is uninitialized.
     */
    public static AnalyticsTracker getInstance() {
        return Companion.getInstance();
    }

    public final void track(String category, String action) {
        track(category, action, "", null);
    }

    /**
     * Same as trackAction(category, action): empty label and no value.
     */
    public final void track(String category, Action action) {
        trackAction(category, action, "", null);
    }

    public final void trackAction(String category, Action action) {
        trackAction(category, action, "", null);
    }

    public final void trackAction(String category, Action action, String label) {
        trackAction(category, action, label, null);
    }

    public final void trackScreen(Screen screen) {
        trackScreen(screen, "");
    }

    public final void trackAction(String category, Action action, String label, Integer value) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(label, "label");
        // The enum's upper-case name becomes the action string and is lowercased later when the
        // Firebase name is built.
        track(category, action.name(), label, value);
    }

    public final void trackScreen(Screen screen, String label) {
        Intrinsics.checkNotNullParameter(screen, "screenName");
        Intrinsics.checkNotNullParameter(label, "label");
        // The screen's enum name becomes the category and the action is fixed to "screen". Mask 8
        // forces a null value, so CONTRACTIONS_HISTORY logs "contractions_history_screen".
        trackDefaults(this, screen.name(), "screen", label, (Integer) null, 8, (Object) null);
    }
}
