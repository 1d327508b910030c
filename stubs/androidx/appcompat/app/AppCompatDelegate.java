package androidx.appcompat.app;

import android.app.Activity;

import androidx.core.os.LocaleListCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AppCompat's per-app language: the chosen locales are kept, become the default,
 * and the running AppCompat activities are recreated in them.
 */
public final class AppCompatDelegate {
    private static LocaleListCompat applicationLocales = LocaleListCompat.getEmptyLocaleList();
    static final List<Activity> activities = new ArrayList<>();

    private AppCompatDelegate() {
    }

    public static void setApplicationLocales(LocaleListCompat locales) {
        applicationLocales = locales;
        if (!locales.isEmpty()) {
            java.util.Locale.setDefault(locales.get(0));
        }
        for (Activity activity : new ArrayList<>(activities)) {
            activity.recreate();
        }
    }

    public static LocaleListCompat getApplicationLocales() {
        return applicationLocales;
    }
}
