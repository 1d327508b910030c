/*
 * Copies the system's locale tags into AppStorage whenever they differ from the stored ones.
 */
package app.util;

import android.content.res.Resources;

/**
 * Keeps the system's language list in AppStorage, so that the app's own language choice can be
 * told apart from the system's.
 */
public final class LocaleManager {
    public static final LocaleManager INSTANCE = new LocaleManager();

    private LocaleManager() {
    }

    public void refresh() {
        // Reads through Resources.getSystem, so the tags are the device's and not those of the
        // app's own configuration.
        String locales = Resources.getSystem().getConfiguration().getLocales().toLanguageTags();
        AppStorage storage = AppStorage.companion.getInstance();
        if (!locales.equals(storage.getSystemLocales())) {
            storage.setSystemLocales(locales);
        }
    }
}
