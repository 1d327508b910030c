/*
 * Runs the home screen's contraction counter. On construction it restores the session saved in
 * AppStorage or discards it when stale. toggleContraction, startSession and completeSession change
 * the list and the database, then publish a new UiState. contractions is kept newest first, so
 * index 0 holds the entry every status and timing calculation reads. sessionId, mirrored in
 * AppStorage, tells a running session (non-zero) from none. The screen uses refreshUiState with
 * nextUpdateDelay to tick the elapsed time once a second.
 */
package app.ui.home;

import analytics.Action;
import analytics.AnalyticsTracker;

import app.dao.ContractionRepository;
import app.data.DataStore;
import app.model.Contraction;
import app.res.StringIds;
import app.util.ActivityHolder;
import app.util.AppStorage;
import app.util.NotificationHelper;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.ViewModel;

import ui.common.TimeFormatter;

import org.joda.time.LocalDateTime;
import org.joda.time.Seconds;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the home screen's contraction list and the active session id. Both are persisted through
 * repository and AppStorage, and the screen reads them as a snapshot UiState.
 */
public final class CounterViewModel extends ViewModel {

    /**
     * Compose snapshot state, read through getUiState. Readers are notified only when a new
     * UiState differs under UiState.equals. The all-default state is replaced at the end of the
     * constructor.
     */
    private final MutableState uiState = SnapshotStateKt.mutableStateOf$default(new UiState(null, null, false, null, 15, null), null, 2, null);
    private final ContractionRepository repository;
    private final NotificationHelper notifications;
    /**
     * A value of 0 means no session is running, and every session-dependent method checks this
     * first.
     */
    private int sessionId;

    /**
     * Contractions created in this class are inserted at index 0, so new entries sit at the front.
     */
    private List<Contraction> contractions = new ArrayList();

    public CounterViewModel() {
        // DataStore.create and open must have run before this view model is built, or the lateinit
        // repository throws.
        this.repository = DataStore.Companion.getInstance().getContractionRepository();
        this.notifications = new NotificationHelper(ActivityHolder.companion.getContext());
        AppStorage.Accessor accessor = AppStorage.companion;
        // A stored session id reloads that session, then drops it if it is stale. With no stored
        // id, the latest contraction is shown only if it started less than 3 hours ago. sessionId
        // stays 0 in that case, so the status reads COMPLETED.
        if (accessor.getInstance().getCurrentContractionsSessionId() != 0) {
            sessionId = accessor.getInstance().getCurrentContractionsSessionId();
            // Only the 12 newest rows are loaded, the most buildUiState ever shows.
            contractions = CollectionsKt.toMutableList(repository.getSessionContractions(sessionId, "12"));
            resetStaleSession();
        } else {
            // getRecent(1) returns the single row with the highest id, across all sessions.
            Contraction contraction = (Contraction) CollectionsKt.getOrNull(repository.getRecent(1, null), 0);
            if (contraction != null) {
                LocalDateTime threeHoursAgo = new LocalDateTime().minusHours(3);
                // The start must be strictly after the cutoff. At 15:00, a start at 12:30 loads
                // that session's list, while a start at 11:50 leaves the list empty.
                if (contraction.getStart().compareTo(threeHoursAgo) > 0) {
                    contractions = CollectionsKt.toMutableList(repository.getSessionContractions(contraction.getSessionId(), null));
                }
            }
        }
        // Publishes whichever list the branches above left, possibly empty.
        setUiState(buildUiState());
    }

    public final UiState getUiState() {
        return (UiState) uiState.getValue();
    }

    public final void setUiState(UiState uiState) {
        Intrinsics.checkNotNullParameter(uiState, "<set-?>");
        this.uiState.setValue(uiState);
    }

    /**
     * Ends an open contraction or starts a new one in the current session. With an empty list it
     * does nothing, so a session's first contraction comes only from startSession.
     */
    public final void toggleContraction() {
        // Index 0 is the newest contraction.
        Contraction last = CollectionsKt.firstOrNull(contractions);
        if (last == null) return;
        if (last.getEnd() == null) {
            // Keeps the id so that save updates the existing row instead of inserting a new one.
            Contraction ended = last.copy(last.getStart(), new LocalDateTime(), last.getSessionId(), last.getId());
            repository.save(ended);
            // Replaces index 0 in memory so the list matches the saved, ended copy.
            contractions.set(0, ended);
            AnalyticsTracker.trackActionDefaults(AnalyticsTracker.Companion.getInstance(), "contractions", Action.STOP, null, null, 12, null);
        } else {
            // A new row in the current session. The saved copy carries its database id, so ending
            // it later updates this row.
            Contraction started = (Contraction) repository.save(new Contraction(new LocalDateTime(), null, sessionId, null));
            contractions.add(0, started);
            AnalyticsTracker.trackActionDefaults(AnalyticsTracker.Companion.getInstance(), "contractions", Action.START, null, null, 12, null);
        }
        setUiState(buildUiState());
    }

    public final void refreshUiState() {
        // Only a running session has elapsed times that keep changing, so nothing is rebuilt
        // otherwise.
        if (sessionId != 0) setUiState(buildUiState());
    }

    /**
     * Returns the delay in ms until the elapsed time reaches its next whole second. It is measured
     * from the last end, or from the start while that contraction is still open. For example, 2340
     * ms elapsed gives 1000 - 340 + 10 = 670 ms, landing 10 ms past the next second. The result is
     * null with no session, and 1000 when there is no reference time or it is not in the past.
     */
    public final Long nextUpdateDelay() {
        if (sessionId == 0) return null;
        LocalDateTime now = new LocalDateTime();
        Contraction last = CollectionsKt.firstOrNull(contractions);
        LocalDateTime ref = (last != null && last.getEnd() != null) ? last.getEnd() : (last != null ? last.getStart() : null);
        if (ref != null && ref.compareTo(now) < 0) {
            long elapsed = TimeFormatter.instance.millisBetween(ref, now);
            return 1000L - elapsed % 1000L + 10L;
        }
        return 1000L;
    }

    // ── Internal ──────────────────────────────────────────────────────────────

    private UiState buildUiState() {
        StatusType statusType = currentStatus();
        String status = statusText(statusType);
        // take keeps the 12 newest, and reversed puts them oldest first. With ids 20 down to 9 in
        // memory, the chart gets 9 up to 20.
        List<Contraction> last12 = CollectionsKt.reversed(CollectionsKt.take(contractions, 12));
        // sessionInProgress follows sessionId alone, not the list contents.
        return new UiState(status, statusType, sessionId != 0, ExtensionsKt.toImmutableList(last12));
    }

    private StatusType currentStatus() {
        Contraction last = CollectionsKt.firstOrNull(contractions);
        // COMPLETED is checked first, so a list kept without a session shows as finished even if
        // its last entry has no end.
        if (sessionId == 0 && !contractions.isEmpty()) return StatusType.COMPLETED;
        if (last != null && last.getEnd() == null) return StatusType.CONTRACTION;
        if (last != null && last.getEnd() != null) return StatusType.REST;
        // Reached only with an empty list, with or without a session running.
        return StatusType.NONE;
    }

    private String statusText(StatusType statusType) {
        // Elapsed-time text is computed against the current time, so each rebuild refreshes it.
        Contraction last = CollectionsKt.firstOrNull(contractions);
        switch (statusType) {
            case CONTRACTION: {
                // currentStatus returns CONTRACTION or REST only with a non-null last, and REST
                // only when its end is non-null, so these checks hold.
                Intrinsics.checkNotNull(last);
                return formatElapsed(StringIds.statusContraction, last.getStart());
            }
            case REST: {
                Intrinsics.checkNotNull(last);
                LocalDateTime end = last.getEnd();
                Intrinsics.checkNotNull(end);
                return formatElapsed(StringIds.statusRest, end);
            }
            case COMPLETED:
                // Resolves the text through the context held by ActivityHolder.
                return ActivityHolder.companion.getContext().getString(StringIds.statusCompleted);
            case NONE:
                // NONE yields an empty status string.
                return "";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Prefix text followed by minutes and zero-padded seconds, so 125 seconds gives "<prefix>
     * 2:05". Minutes are not capped at 60, so 3700 seconds gives "61:40".
     */
    private String formatElapsed(int prefix, LocalDateTime from) {
        // Whole seconds between the reference time and now; a partial second is dropped.
        int totalSeconds = Seconds.secondsBetween(from, new LocalDateTime()).getSeconds();
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        // String.format uses the default locale, so digits follow the device's number formatting.
        String format = String.format("%s %d:%02d", Arrays.copyOf(new Object[] { ActivityHolder.companion.getContext().getString(prefix), minutes, seconds }, 3));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    /**
     * Does nothing while a session runs. The new id is the highest stored one plus 1, or 1 when
     * none exists; for example, 7 gives 8. The id is persisted before the first contraction is
     * saved under it.
     */
    private void startSession() {
        if (sessionId != 0) return;
        Integer maxId = repository.getLastSessionId();
        sessionId = maxId != null ? maxId + 1 : 1;
        // Drops any list still kept from an earlier session, so the new session starts empty.
        contractions.clear();
        AppStorage.companion.getInstance().setCurrentContractionsSessionId(sessionId);

        Contraction first = new Contraction(new LocalDateTime(), null, sessionId, null);
        first = (Contraction) repository.save(first);
        contractions.add(0, first);

        setUiState(buildUiState());
        AnalyticsTracker.trackActionDefaults(AnalyticsTracker.Companion.getInstance(), "contractions_sessions", Action.START, null, null, 12, null);
        // Shows the session notification; completeSession and resetStaleSession cancel it.
        notifications.show(false);
    }

    /**
     * Closes an open last contraction at the current time and saves it, clears the id in memory
     * and storage, and cancels the notification. With no contraction in the list the session is
     * left open.
     */
    private void completeSession() {
        if (sessionId == 0) return;
        Contraction last = CollectionsKt.firstOrNull(contractions);
        if (last == null) return;

        if (last.getEnd() == null) {
            last = last.copy(last.getStart(), new LocalDateTime(), last.getSessionId(), last.getId());
            contractions.set(0, last);
        }
        // Saved on both paths. For an entry that had already ended, this rewrites the same values.
        repository.save(last);
        // Set to 0 before the state is built, so currentStatus reports COMPLETED for the remaining
        // list.
        sessionId = 0;
        // Storing 0 means the next launch takes the no-stored-id path, which shows this list again
        // only within 3 hours of its latest start.
        AppStorage.companion.getInstance().setCurrentContractionsSessionId(0);
        setUiState(buildUiState());
        AnalyticsTracker.trackActionDefaults(AnalyticsTracker.Companion.getInstance(), "contractions_sessions", Action.COMPLETE, null, null, 12, null);
        notifications.cancel();
    }

    /**
     * Deletes the restored session when its latest start is missing, in the future, or more than 3
     * hours old. The stored id is also cleared so the next launch does not reload it.
     */
    private void resetStaleSession() {
        Contraction last = CollectionsKt.firstOrNull(contractions);
        LocalDateTime lastTime = last != null ? last.getStart() : null;
        LocalDateTime now = new LocalDateTime();
        LocalDateTime threeHoursAgo = now.minusHours(3);
        // The check uses the latest start, not its end. At 12:00, a start at 08:30 is before the
        // 09:00 cutoff and is deleted; a start exactly at 09:00 is kept.
        if (lastTime == null || lastTime.compareTo(now) > 0 || lastTime.compareTo(threeHoursAgo) < 0) {
            // Removes the session's rows from the database, not just from memory.
            repository.deleteSession(sessionId);
            sessionId = 0;
            contractions.clear();
            AppStorage.companion.getInstance().setCurrentContractionsSessionId(0);
            notifications.cancel();
        }
    }

    // ── Nested types ──────────────────────────────────────────────────────────

    public enum StatusType {
        /**
         * Each value selects one branch of statusText; NONE gives an empty string.
         */
        CONTRACTION, REST, COMPLETED, NONE
    }

    public enum DialogType {
        /**
         * Each dialog carries its title and message ids plus the action applied to the view model.
         * These are the only callers of startSession and completeSession.
         */
        START_DIALOG(StringIds.startSessionTitle, StringIds.startSessionMessage, given -> runStart((CounterViewModel) given)),
        COMPLETE_DIALOG(StringIds.completeSessionTitle, StringIds.completeSessionMessage, given -> runComplete((CounterViewModel) given));

        DialogType(int titleRes, int messageRes, Function1 action) {
            this.titleRes = titleRes;
            this.messageRes = messageRes;
            this.action = action;
        }

        private final int titleRes;

        private final int messageRes;

        /**
         * The screen invokes this with the view model. The lambdas cast their argument, so any
         * other type fails with ClassCastException.
         */
        private final Function1 action;

        /**
         * A null view model is rejected before startSession runs.
         */
        private static final Unit runStart(CounterViewModel it) {
            Intrinsics.checkNotNullParameter(it, "it");
            it.startSession();
            return Unit.INSTANCE;
        }

        private static final Unit runComplete(CounterViewModel it) {
            Intrinsics.checkNotNullParameter(it, "it");
            it.completeSession();
            return Unit.INSTANCE;
        }

        public final int getMessageRes() {
            return messageRes;
        }

        public final int getTitleRes() {
            return titleRes;
        }

        public final Function1 getAction() {
            return action;
        }
    }

    /**
     * Immutable, so every change publishes a new instance through setUiState.
     */
    public static final class UiState {
        private final String status;
        private final StatusType statusType;
        private final boolean sessionInProgress;

        /**
         * Holds at most 12 contractions, oldest first, as built by buildUiState.
         */
        private final ImmutableList chartContractions;

        /**
         * A null status, statusType or list is rejected with an exception.
         */
        public UiState(String status, StatusType statusType, boolean sessionInProgress, ImmutableList chartContractions) {
            Intrinsics.checkNotNullParameter(status, "status");
            Intrinsics.checkNotNullParameter(statusType, "statusType");
            Intrinsics.checkNotNullParameter(chartContractions, "chartContractions");
            this.status = status;
            this.statusType = statusType;
            this.sessionInProgress = sessionInProgress;
            this.chartContractions = chartContractions;
        }

        /**
         * Bits of mask choose the defaults: 1 gives status "", 2 gives NONE, 4 gives false, and 8
         * gives ExtensionsKt.persistentListOf() for the list. The initial state passes 15, taking all four.
         */
        public UiState(String status, StatusType statusType, boolean sessionInProgress, ImmutableList chartContractions, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? "" : status, (mask & 2) != 0 ? StatusType.NONE : statusType, (mask & 4) != 0 ? false : sessionInProgress, (mask & 8) != 0 ? ExtensionsKt.persistentListOf() : chartContractions);
        }

        public final ImmutableList getChartContractions() {
            return chartContractions;
        }

        public final boolean getSessionInProgress() {
            return sessionInProgress;
        }

        public final String getStatus() {
            return status;
        }

        public final StatusType getStatusType() {
            return statusType;
        }

        @Override
        public boolean equals(Object other) {
            // Compares all four fields. Two states built a second apart with the same text and
            // list are equal, so the snapshot state does not notify readers.
            if (this == other) return true;
            if (!(other instanceof UiState)) return false;
            UiState o = (UiState) other;
            if (!Intrinsics.areEqual(status, o.status)) return false;
            if (statusType != o.statusType) return false;
            if (sessionInProgress != o.sessionInProgress) return false;
            if (!Intrinsics.areEqual(chartContractions, o.chartContractions)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the same four fields as equals, each step multiplied by 31, so equal states
            // hash alike.
            return (((status.hashCode() * 31 + statusType.hashCode()) * 31 + Boolean.hashCode(sessionInProgress)) * 31 + chartContractions.hashCode());
        }

        @Override
        public String toString() {
            return "UiState(status=" + status + ", statusType=" + statusType + ", sessionInProgress=" + sessionInProgress + ", chartContractions=" + chartContractions + ")";
        }
    }
}
