/*
 * Re-syncs the session notification after stored data was replaced: a non-zero current session id
 * shows it without a fresh alert, and zero cancels it. show itself does nothing when the restored
 * settings have notifications off.
 */
package app.util;

import android.content.Context;

/**
 * After a backup replaced the stored data, reads the settings again and brings the session
 * notification in line with the restored session.
 */
public final class AppDataRestorer {
    private final Context context;

    public AppDataRestorer(Context context) {
        this.context = context;
    }

    public void restore() {
        AppStorage storage = AppStorage.companion.getOrCreate();
        NotificationHelper notifications = new NotificationHelper(context);
        if (storage.getCurrentContractionsSessionId() != 0) {
            notifications.show(false);
        } else {
            notifications.cancel();
        }
    }
}
