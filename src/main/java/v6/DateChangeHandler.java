/*
 * Rebuilds the given activity by recreating it, with no check of its own; the caller decides that
 * the day has changed.
 */
package v6;

import android.app.Activity;

/**
 * A resume on a later day rebuilds the activity, so that day-based screens and the retention
 * events start from today.
 */
public final class DateChangeHandler {
    private DateChangeHandler() {
    }

    public static void handleDateChange(Activity activity) {
        activity.recreate();
    }
}
