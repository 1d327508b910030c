/*
 * Screens reported through trackScreen; each lowercased name prefixes the "_screen" event name.
 */
package analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Screen {
    CONTRACTIONS_CORE,
    CONTRACTIONS_HISTORY,
    CONTRACTIONS_INFO,
    SETTINGS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
