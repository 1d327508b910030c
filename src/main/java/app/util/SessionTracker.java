/*
 * Times foreground use with the elapsed-realtime clock and sends each measured span to the
 * analytics tracker as a STOP action.
 */
package app.util;

import android.os.SystemClock;

import analytics.Action;
import analytics.AnalyticsTracker;

/**
 * Measures how long the app stays in the foreground and reports it when flushed.
 */
public final class SessionTracker {
    public static final Companion Companion = new Companion();
    /**
     * -1 marks not started, and flush does nothing until start has run.
     */
    private long startedAt = -1;

    public static final class Companion {
        private Companion() {
        }

        public SessionTracker create() {
            return new SessionTracker();
        }
    }

    public void start() {
        startedAt = SystemClock.elapsedRealtime();
    }

    /**
     * Reports the seconds since start or the last flush, then counts again from now.
     */
    public void flush(String category) {
        if (startedAt < 0) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        // Integer division drops the remainder, e.g. 2999 ms reports 2 seconds. Because startedAt
        // moves to now, the dropped 999 ms is never counted later.
        int seconds = (int) ((now - startedAt) / 1000);
        startedAt = now;
        AnalyticsTracker.Companion.getInstance().trackAction(category, Action.STOP, "", seconds);
    }

    /**
     * Bit 1 of mask defaults the category to "session".
     */
    public static void flush$default(SessionTracker tracker, String category, int mask, Object marker) {
        // When the lowest mask bit is set, the passed category is ignored.
        if ((mask & 1) != 0) {
            category = "session";
        }
        tracker.flush(category);
    }
}
