/*
 * Builds the history list of past contraction sessions. The constructor loads contractions newest
 * first and drops those in the current session. buildUiState groups them by session id into
 * ContractionGroup objects whose rows hold formatted start time, duration and rest text. The state
 * lives in a Compose MutableState, so setUiState replacing it notifies readers. toggleExpanded and
 * deleteSession change selectedIndex or sessions and then rebuild the whole state, rather than
 * patching it.
 */
package app.ui.home;

import app.data.DataStore;

import app.dao.ContractionRepository;

import app.model.Contraction;

import app.util.ActivityHolder;
import app.util.AppStorage;

import analytics.Action;
import analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

import ui.common.TimeFormatter;

import org.joda.time.LocalDateTime;
import org.joda.time.Period;

import kotlin.jvm.internal.Intrinsics;

public final class ContractionViewModel {
   /**
    * Taken from the DataStore singleton once, when the view model is created.
    */
   private final ContractionRepository repository = DataStore.Companion.getInstance().getContractionRepository();
   /**
    * Flat list of contractions, newest start first, with the current session removed.
    * deleteSession removes from it in place, which is why loadSessions returns a mutable list.
    */
   private List sessions;
   /**
    * Null when no group is expanded. toggleExpanded stores a session id here, while deleteSession
    * reads it as a position in the groups list.
    */
   private Integer selectedIndex;
   private final MutableState uiState;

   public ContractionViewModel() {
      // Must run before buildUiState on the next line, which reads sessions.
      this.sessions = this.loadSessions();
      // Mask 2 leaves the mutation policy at its default structural-equality policy, so setting an
      // equal UiState does not notify readers.
      this.uiState = SnapshotStateKt.mutableStateOf$default(this.buildUiState(), null, 2, null);
   }

   /**
    * previous is the row above in a newest-first list, so it is the contraction that started after
    * this one. Rest runs from this end to that start: ending 10:01 with the next start at 10:05
    * gives 4 minutes. The newest row gets empty rest, and an open contraction gets empty duration.
    */
   private final ContractionTableRow buildRow(Contraction contraction, Contraction previous) {
      LocalDateTime start = contraction.getStart();
      LocalDateTime end = contraction.getEnd();
      TimeFormatter formatter = TimeFormatter.instance;
      ActivityHolder.Accessor holder = ActivityHolder.companion;
      String time = formatter.formatTime(holder.getActivity(), start);
      String duration;
      if (end == null) {
         duration = "";
      } else {
         duration = formatter.formatDuration(holder.getActivity(), new Period(start, end));
      }

      String rest;
      if (previous != null) {
         rest = formatter.formatDuration(holder.getActivity(), new Period(end, previous.getStart()));
      } else {
         rest = "";
      }

      return new ContractionTableRow(time, duration, rest);
   }

   private final UiState buildUiState() {
      // LinkedHashMap keeps the first-seen order of session ids, and each group's list keeps the
      // newest-first order of sessions.
      Map groupedSessions = new LinkedHashMap();

      for (Object session : (Iterable)this.sessions) {
         Integer sessionId = ((Contraction)session).getSessionId();
         Object group = groupedSessions.get(sessionId);
         if (group == null) {
            group = new ArrayList();
            groupedSessions.put(sessionId, group);
         }

         ((List)group).add(session);
      }

      List groups = new ArrayList();
      // newest session first
      List<Map.Entry> sortedEntries = (List<Map.Entry>)CollectionsKt.sortedWith((Iterable)groupedSessions.entrySet(), new Comparator() {
         // Compares the first contraction of each group, which is the group's latest start.
         // Passing second before first reverses the order.
         public final int compare(Object first, Object second) {
            return kotlin.comparisons.ComparisonsKt.compareValues(((Contraction)CollectionsKt.first((List)((Map.Entry)second).getValue())).getStart(), ((Contraction)CollectionsKt.first((List)((Map.Entry)first).getValue())).getStart());
         }
      });

      for (Map.Entry entry : sortedEntries) {
         List contractions = (List)entry.getValue();
         // The header is the date and time of the group's newest contraction.
         String header = TimeFormatter.instance.formatDateTime(ActivityHolder.companion.getActivity(), ((Contraction)CollectionsKt.first(contractions)).getStart());
         List rows = new ArrayList();
         int size = ((Collection)contractions).size();

         for (int i = 0; i < size; ++i) {
            Contraction previous;
            if (i > 0) {
               previous = (Contraction)contractions.get(i - 1);
            } else {
               previous = null;
            }

            rows.add(this.buildRow((Contraction)contractions.get(i), previous));
         }

         // The map key is the session id. toList gives each group its own list of rows.
         groups.add(new ContractionGroup(header, ((Number)entry.getKey()).intValue(), CollectionsKt.toList(rows)));
      }

      // The current selectedIndex is carried into every rebuilt state.
      return new UiState(this.selectedIndex, CollectionsKt.toList(groups));
   }

   /**
    * Predicate used by deleteSession to drop every contraction of one session.
    */
   private static final boolean matchesSession(int sessionId, Contraction it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return it.getSessionId() == sessionId;
   }

   /**
    * Reads all contractions from the repository on each call; here it runs once, from the
    * constructor.
    */
   private final List loadSessions() {
      // newest contraction first
      List loaded = CollectionsKt.toMutableList((Collection)CollectionsKt.sortedWith((Iterable)this.repository.getContractions(), new Comparator() {
         public final int compare(Object first, Object second) {
            return kotlin.comparisons.ComparisonsKt.compareValues(((Contraction)second).getStart(), ((Contraction)first).getStart());
         }
      }));
      // isActiveSession reads the current session id from AppStorage for each element, so the
      // running session never appears in the history.
      CollectionsKt.removeAll(loaded, given -> isActiveSession((Contraction)given));
      return loaded;
   }

   private static final boolean isActiveSession(Contraction it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return it.getSessionId() == AppStorage.companion.getInstance().getCurrentContractionsSessionId();
   }

   public final void deleteSession(int sessionId) {
      // This check has to run before the state is rebuilt, because it reads the current groups. If
      // the expanded group is the one being deleted, the selection falls back to 0.
      // Deleting a group above the expanded one moves the selection up one place with it.
      if (this.selectedIndex != null && ((ContractionGroup)this.getUiState().getGroups().get(this.selectedIndex)).getSessionId() == sessionId) {
         this.selectedIndex = 0;
      } else if (this.selectedIndex != null) {
         // With selectedIndex 3, deleting the group at position 1 lowers it to 2. The break stops
         // after the first match.
         for (int i = 0; i < this.selectedIndex; ++i) {
            if (((ContractionGroup)this.getUiState().getGroups().get(i)).getSessionId() == sessionId) {
               this.selectedIndex = this.selectedIndex - 1;
               break;
            }
         }
      }

      // Removing from the in-memory list keeps the rebuild from reloading the repository. The
      // repository delete is made separately on the next line.
      CollectionsKt.removeAll(this.sessions, given -> matchesSession(sessionId, (Contraction)given));
      this.repository.deleteSession(sessionId);
      // Rebuilt only after sessions changed, so the deleted group is gone from the new state.
      this.setUiState(this.buildUiState());
      AnalyticsTracker.trackActionDefaults(AnalyticsTracker.Companion.getInstance(), "contractions_sessions", Action.REMOVE, "session_id:" + sessionId, null, 8, null);
   }

   public final UiState getUiState() {
      return (UiState)this.uiState.getValue();
   }

   public final void setUiState(UiState state) {
      Intrinsics.checkNotNullParameter(state, "<set-?>");
      this.uiState.setValue(state);
   }

   public final void toggleExpanded(int sessionId) {
      // Clears the value when it already equals sessionId, otherwise stores sessionId. From 5,
      // calling with 5 gives null and calling with 7 gives 7.
      this.selectedIndex = this.selectedIndex != null && this.selectedIndex == sessionId ? null : sessionId;
      this.setUiState(this.buildUiState());
      // Logs the value after the toggle; string concatenation turns null into the text "null".
      AnalyticsTracker.trackActionDefaults(AnalyticsTracker.Companion.getInstance(), "contractions_sessions", Action.OPEN, "index:" + this.selectedIndex, null, 8, null);
   }

   /**
    * Immutable snapshot of the screen. equals and hashCode cover both fields, which the
    * structural-equality policy of the MutableState relies on.
    */
   public static final class UiState {
      private final Integer selectedIndex;
      private final List groups;

      public UiState(Integer selectedIndex, List groups) {
         Intrinsics.checkNotNullParameter(groups, "groups");
         this.selectedIndex = selectedIndex;
         this.groups = groups;
      }

      public final List getGroups() {
         return this.groups;
      }

      public final Integer getSelectedIndex() {
         return this.selectedIndex;
      }

      public String toString() {
         Integer index = this.selectedIndex;
         List groupList = this.groups;
         return "UiState(selectedIndex=" + index + ", groups=" + groupList + ")";
      }

      public int hashCode() {
         int indexHash = 0;
         Integer index = this.selectedIndex;
         if (index != null) {
            indexHash = index.hashCode();
         }

         // A null selection hashes as 0, so a state with no selection hashes the same as its
         // groups list.
         return ((indexHash * 31) + this.groups.hashCode());
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof UiState)) {
            return false;
         } else {
            UiState state = (UiState)other;
            if (!Intrinsics.areEqual(this.selectedIndex, state.selectedIndex)) {
               return false;
            } else if (!Intrinsics.areEqual(this.groups, state.groups)) {
               return false;
            } else {
               return true;
            }
         }
      }
   }

   /**
    * The contraction field holds the formatted duration and is empty for an open contraction. rest
    * is empty for a group's newest row.
    */
   public static final class ContractionTableRow {
      private final String time;
      private final String contraction;
      private final String rest;

      public ContractionTableRow(String time, String contraction, String rest) {
         Intrinsics.checkNotNullParameter(time, "time");
         Intrinsics.checkNotNullParameter(contraction, "contraction");
         Intrinsics.checkNotNullParameter(rest, "rest");
         this.time = time;
         this.contraction = contraction;
         this.rest = rest;
      }

      public final String getContraction() {
         return this.contraction;
      }

      public final String getRest() {
         return this.rest;
      }

      public final String getTime() {
         return this.time;
      }

      public String toString() {
         String timeText = this.time;
         String contractionText = this.contraction;
         String restText = this.rest;
         return "ContractionTableRow(time=" + timeText + ", contraction=" + contractionText + ", rest=" + restText + ")";
      }

      public int hashCode() {
         return ((this.time.hashCode() * 31 + this.contraction.hashCode()) * 31 + this.rest.hashCode());
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof ContractionTableRow)) {
            return false;
         } else {
            ContractionTableRow row = (ContractionTableRow)other;
            if (!Intrinsics.areEqual(this.time, row.time)) {
               return false;
            } else if (!Intrinsics.areEqual(this.contraction, row.contraction)) {
               return false;
            } else if (!Intrinsics.areEqual(this.rest, row.rest)) {
               return false;
            } else {
               return true;
            }
         }
      }
   }

   /**
    * sessionId is what deleteSession compares against; header and rows are display text.
    */
   public static final class ContractionGroup {
      private final String header;
      private final int sessionId;
      private final List rows;

      public ContractionGroup(String header, int sessionId, List rows) {
         Intrinsics.checkNotNullParameter(header, "header");
         Intrinsics.checkNotNullParameter(rows, "rows");
         this.header = header;
         this.sessionId = sessionId;
         this.rows = rows;
      }

      public final String getHeader() {
         return this.header;
      }

      public final List getRows() {
         return this.rows;
      }

      public final int getSessionId() {
         return this.sessionId;
      }

      public String toString() {
         String headerText = this.header;
         int id = this.sessionId;
         List rowList = this.rows;
         return "ContractionGroup(header=" + headerText + ", sessionId=" + id + ", rows=" + rowList + ")";
      }

      public int hashCode() {
         return ((this.header.hashCode() * 31 + Integer.hashCode(this.sessionId)) * 31 + this.rows.hashCode());
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof ContractionGroup)) {
            return false;
         } else {
            ContractionGroup group = (ContractionGroup)other;
            if (!Intrinsics.areEqual(this.header, group.header)) {
               return false;
            } else if (this.sessionId != group.sessionId) {
               return false;
            } else if (!Intrinsics.areEqual(this.rows, group.rows)) {
               return false;
            } else {
               return true;
            }
         }
      }
   }
}
