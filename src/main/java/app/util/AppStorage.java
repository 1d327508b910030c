/*
 * Caches app preferences in fields and writes each change through to a PreferenceStore. The
 * constructor reads all stored entries once and parses each key into a typed field, falling back
 * to a default when the key is missing. Setters update the field and then persist it as a string.
 * Getters return only the cached field and do not read the store again. The companion keeps the
 * single shared instance, which getOrCreate must create before getInstance is called.
 */
package app.util;

import app.data.DataStore;
import entity.StoredValue;
import kotlin.jvm.internal.Intrinsics;
import store.PreferenceStore;
import kotlin.text.StringsKt;

import java.util.List;

import org.joda.time.LocalDate;

public final class AppStorage {
    public static AppStorage instance;
    public final static Accessor companion = new Accessor();
    public final static int MAX_COUNT = 8;
    private final PreferenceStore store = DataStore.Companion.getInstance().getPreferenceStore();
    /**
     * Field initializers run in declaration order, so store is ready here and this snapshot exists
     * before the constructor body parses it.
     */
    private List<StoredValue> entries = store.getAll();
    private boolean userRatedApp;
    private boolean settingsConfigured;
    private LocalDate lastRateAppDialogDate;
    private int rateAppDialogShownTimes;
    private int currentContractionsSessionId;
    private boolean notificationEnabled;
    private String systemLocales;


    public final boolean isUserRatedApp() {
        return userRatedApp;
    }
    public final void setUserRatedApp(boolean value) {
        userRatedApp = value;
        putBoolean("isUserRatedApp", value);
    }
    public final boolean isSettingsConfigured() {
        return settingsConfigured;
    }
    public final void setSettingsConfigured(boolean value) {
        settingsConfigured = value;
        putBoolean("settingsConfigured", value);
    }
    public final LocalDate getLastRateAppDialogDate() {
        return lastRateAppDialogDate;
    }
    public final void setLastRateAppDialogDate(LocalDate value) {
        lastRateAppDialogDate = value;
        putDate("lastRateAppDialogDate", value);
    }
    public final int getRateAppDialogShownTimes() {
        return rateAppDialogShownTimes;
    }
    public final void setRateAppDialogShownTimes(int value) {
        rateAppDialogShownTimes = value;
        putInt("rateAppDialogShownTimes", value);
    }
    public final int getCurrentContractionsSessionId() {
        return currentContractionsSessionId;
    }
    public final void setCurrentContractionsSessionId(int value) {
        currentContractionsSessionId = value;
        putInt("currentContractionsSessionId", value);
    }
    public final boolean isNotificationEnabled() {
        return notificationEnabled;
    }
    public final void setNotificationEnabled(boolean value) {
        notificationEnabled = value;
        putBoolean("notificationEnabled", value);
    }
    public final String getSystemLocales() {
        return systemLocales;
    }
    public final void setSystemLocales(String systemLocales) {
        this.systemLocales = systemLocales;
        putString("systemLocales", systemLocales);
    }
    /**
     * Defaults for missing or unreadable keys: false for the rating and settings flags, null for
     * the date, 0 for both counters, true for notifications and an empty string for locales.
     */
    private AppStorage() {
        Boolean userRatedApp = getBooleanValue("isUserRatedApp", entries);
        this.userRatedApp = userRatedApp != null ? userRatedApp : false;
        Boolean settingsConfigured = getBooleanValue("settingsConfigured", entries);
        this.settingsConfigured = settingsConfigured != null ? settingsConfigured : false;
        this.lastRateAppDialogDate = getDateValue("lastRateAppDialogDate", entries);
        Integer rateAppDialogShownTimes = getIntValue("rateAppDialogShownTimes", entries);
        this.rateAppDialogShownTimes = rateAppDialogShownTimes != null ? rateAppDialogShownTimes : 0;
        Integer currentContractionsSessionId = getIntValue("currentContractionsSessionId", entries);
        this.currentContractionsSessionId = currentContractionsSessionId != null ? currentContractionsSessionId : 0;
        Boolean notificationEnabled = getBooleanValue("notificationEnabled", entries);
        this.notificationEnabled = notificationEnabled != null ? notificationEnabled : true;
        String systemLocales = getStringValue("systemLocales", entries);
        this.systemLocales = systemLocales != null ? systemLocales : "";
    }
    /**
     * Comparison is case-sensitive, so a stored "TRUE" returns null and the caller falls back to
     * its default instead of reading true.
     */
    private Boolean getBooleanValue(String key, List<StoredValue> entries) {
        String value = findValue(key, entries);
        if (value == null) {
            return null;
        }
        if (StringsKt.equals(value, "true", false)) {
            return true;
        } else if (StringsKt.equals(value, "false", false)) {
            return false;
        } else {
            return null;
        }
    }
    private String getStringValue(String key, List<StoredValue> entries) {
        String value = findValue(key, entries);
        return value == null ? null : value;
    }
    private LocalDate getDateValue(String key, List<StoredValue> entries) {
        String value = findValue(key, entries);
        return value == null ? null : DateFormatter.INSTANCE.parse(value);
    }
    /**
     * Integer.parseInt throws NumberFormatException on a stored value that is not a plain integer,
     * and the constructor does not catch it.
     */
    private Integer getIntValue(String key, List<StoredValue> entries) {
        String value = findValue(key, entries);
        return value == null ? null : Integer.parseInt(value);
    }
    /**
     * Linear scan that returns the value of the first entry whose key matches; if a key appears
     * twice, later duplicates are ignored.
     */
    private String findValue(String key, List<StoredValue> entries) {
        for (StoredValue entry : entries) {
            if (Intrinsics.areEqual(entry.getKey(), key)) {
                return entry.getValue();
            }
        }
        return null;
    }
    private void putBoolean(String key, boolean value) { store.put(key, String.valueOf(value));}
    /**
     * Takes a boxed Integer so a null can be stored, although the int setters always pass a
     * non-null value.
     */
    private void putInt(String key, Integer value) {
        if (value != null) store.put(key, String.valueOf(value));
        else store.put(key, null);
    }
    private void putString(String key, String value) { store.put(key, value); }
    private void putDate(String key, LocalDate value) {
        if (value != null) store.put(key, DateFormatter.INSTANCE.format(value));
        else store.put(key, null);
    }
    /**
     * One key per notification time, for example 30 becomes "retentionEventSent30"; a missing
     * entry or any value other than exactly "true" counts as not sent.
     */
    public boolean isRetentionEventSent(int notificationTime) {
        StoredValue storedValue = store.get("retentionEventSent" + notificationTime);
        String value = storedValue == null ? null : storedValue.getValue();
        return Intrinsics.areEqual(value, "true");
    }
    public void setRetentionEventSent(int notificationTime, boolean isSent) {
        putBoolean("retentionEventSent" + notificationTime, isSent);
    }
    public static final class Accessor {
        /**
         * Builds a fresh instance and reloads the store on each call, replacing any instance
         * already held.
         */
        public AppStorage getOrCreate() {
            setInstance(new AppStorage());
            return getInstance();
        }
        public void setInstance(AppStorage value) {
            instance = value;
        }
        public AppStorage getInstance() {
            AppStorage appStorage = instance;
            if (appStorage != null) {
                return appStorage;
            }
            Intrinsics.throwUninitializedPropertyAccessException("storage");
            return null;
        }
        private Accessor() {}
    }
}
