/*
 * Restarts MainActivity and finishes the calling activity.
 */
package navigation;

import android.app.Activity;
import android.content.Intent;

import com.selvator.contractioncounter.MainActivity;

/**
 * Screen changes that go through the activity.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /**
     * Starts the home screen afresh, so that it reads the data again, and closes this one.
     */
    public static void returnToMain(Activity activity) {
        // CLEAR_TOP finishes the activities above an existing MainActivity. Without SINGLE_TOP,
        // that instance is also recreated rather than reused.
        activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
        activity.finish();
    }
}
