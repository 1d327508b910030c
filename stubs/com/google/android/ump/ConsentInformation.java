package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the User Messaging Platform's consent information, answered from its own stored
 * state: a form is required only where the geography is the EEA and no choice is stored yet. The
 * geography is the device's country (the country of the app's locale), unless the request's debug
 * settings force one.
 */
public final class ConsentInformation {
    /** The countries of the European Economic Area: the EU members, Iceland, Liechtenstein and Norway. */
    private static final List<String> EEA = Arrays.asList("AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR",
            "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE",
            "IS", "LI", "NO");
    private final SharedPreferences prefs;

    ConsentInformation(Context context) {
        prefs = context.getSharedPreferences("ump_consent", Context.MODE_PRIVATE);
    }

    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;

        private ConsentStatus() {
        }
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        if (getConsentStatus() != ConsentStatus.OBTAINED) {
            int geography = params.debugSettings == null
                    ? ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_DISABLED : params.debugSettings.geography;
            boolean eea = geography == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_DISABLED
                    ? EEA.contains(activity.getResources().getConfiguration().getLocales().get(0).getCountry())
                    : geography == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA;
            prefs.edit().putInt("status", eea ? ConsentStatus.REQUIRED : ConsentStatus.NOT_REQUIRED).apply();
        }
        // Success is called at once on the caller's thread; UMP calls back later, after asking its
        // servers.
        success.onConsentInfoUpdateSuccess();
    }

    public int getConsentStatus() {
        return prefs.getInt("status", ConsentStatus.UNKNOWN);
    }

    public boolean isConsentFormAvailable() {
        return getConsentStatus() == ConsentStatus.REQUIRED || getConsentStatus() == ConsentStatus.OBTAINED;
    }

    public boolean canRequestAds() {
        // Only the Consent button makes this true; UMP's version is true whenever the status is
        // NOT_REQUIRED or OBTAINED.
        return prefs.getBoolean("consented", false);
    }

    void store(boolean consented) {
        prefs.edit().putInt("status", ConsentStatus.OBTAINED).putBoolean("consented", consented).apply();
    }

    public void reset() {
        prefs.edit().clear().apply();
    }
}
