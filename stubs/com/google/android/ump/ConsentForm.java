package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;

/** Stand-in for the User Messaging Platform's form: a plain dialog whose choice is stored. */
public final class ConsentForm {
    private final ConsentInformation information;

    ConsentForm(ConsentInformation information) {
        this.information = information;
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        // A fixed two-button dialog takes the place of the form UMP loads from the publisher's
        // configured message.
        new AlertDialog.Builder(activity)
                .setTitle("Consent")
                .setMessage("Consent to personalised ads and analytics?")
                .setPositiveButton("Consent", (d, w) -> {
                    information.store(true);
                    listener.onConsentFormDismissed(null);
                })
                .setNegativeButton("Do not consent", (d, w) -> {
                    information.store(false);
                    listener.onConsentFormDismissed(null);
                })
                .setCancelable(false)
                .show();
    }
}
