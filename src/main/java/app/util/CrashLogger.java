/*
 * Passes log messages, recorded exceptions and the collection on/off switch straight to the shared
 * FirebaseCrashlytics instance. It keeps no state of its own.
 */
package app.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CrashLogger {
    public final static CrashLogger INSTANCE = new CrashLogger();
    private CrashLogger() {}
    public void logMessage(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }
    public void logException(Throwable e) {
        FirebaseCrashlytics.getInstance().recordException(e);
    }
    public void setCrashlyticsEnabled(boolean isEnabled) {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(isEnabled);
    }
}
