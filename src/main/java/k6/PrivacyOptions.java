/*
 * Opens the consent form's privacy options and runs the consent manager's accept callback
 * afterwards.
 */
package k6;

import android.app.Activity;

import com.google.android.ump.UserMessagingPlatform;

import app.consent.ConsentManager;

/**
 * The privacy options form, where a user who rejected can change the consent again.
 */
public final class PrivacyOptions {
    public static final PrivacyOptions INSTANCE = new PrivacyOptions();

    private PrivacyOptions() {
    }

    public void show(Activity activity) {
        // The error argument is ignored, so the callback runs after a failure as well as after the
        // form closes.
        UserMessagingPlatform.showPrivacyOptionsForm(activity, error -> ConsentManager.INSTANCE.getOnAcceptCallback().invoke());
    }
}
