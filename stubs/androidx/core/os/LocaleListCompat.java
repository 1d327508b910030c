package androidx.core.os;

import android.os.LocaleList;

import java.util.Locale;

/** Stand-in for androidx.core's LocaleListCompat over the framework's LocaleList. */
public final class LocaleListCompat {
    private final LocaleList list;

    private LocaleListCompat(LocaleList list) {
        this.list = list;
    }

    public static LocaleListCompat create(Locale... locales) {
        return new LocaleListCompat(new LocaleList(locales));
    }

    public static LocaleListCompat getEmptyLocaleList() {
        return new LocaleListCompat(LocaleList.getEmptyLocaleList());
    }

    public Locale get(int index) {
        return list.get(index);
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    public int size() {
        return list.size();
    }

    public String toLanguageTags() {
        return list.toLanguageTags();
    }

    /**
     * androidx types unwrap as Object; here it returns the LocaleList itself, so callers need no
     * cast.
     */
    public LocaleList unwrap() {
        return list;
    }
}
