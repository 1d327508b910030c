/*
 * Fixed verbs for analytics events; trackAction sends a constant's name, which sendToFirebase
 * lowercases, so SHARE becomes "share".
 */
package analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Action {
    CLICK,
    OPEN,
    CLOSE,
    CANCEL,
    START,
    STOP,
    PAUSE,
    RESUME,
    RESET,
    ADD,
    REMOVE,
    EDIT,
    SAVE,
    SEND,
    LOAD,
    SHARE,
    REQUEST,
    COMPLETE,
    SUCCESS,
    FAILURE,
    GET;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
