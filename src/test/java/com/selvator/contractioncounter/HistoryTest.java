/*
 * Checks the history tab over three stored contractions: one in session 1 on the earlier day and
 * two, five minutes apart, in session 2 on the later day. One test expands, collapses and deletes
 * sessions through the UI. The other reads ContractionViewModel's groups directly and checks their
 * order, the rest column, and that the running session is left out.
 */
package com.selvator.contractioncounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.joda.time.LocalDateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.dao.ContractionRepository;
import app.data.DataStore;
import app.model.Contraction;
import app.ui.home.ContractionViewModel;
import app.util.AppStorage;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    private static final LocalDateTime DAY1 = new LocalDateTime(2025, 3, 1, 9, 0);
    private static final LocalDateTime DAY2 = new LocalDateTime(2025, 3, 2, 14, 0);
    private ContractionRepository repository;

    @Before
    public void twoStoredSessions() {
        AppStorage.companion.getInstance().setSettingsConfigured(true);
        repository = DataStore.Companion.getInstance().getContractionRepository();
        repository.save(new Contraction(DAY1, DAY1.plusSeconds(40), 1, null));
        // In session 2, 50 s of contraction is followed by another starting 300 s after the first.
        // That leaves a 250 s rest, shown as 4 min 10s.
        repository.save(new Contraction(DAY2, DAY2.plusSeconds(50), 2, null));
        repository.save(new Contraction(DAY2.plusMinutes(5), DAY2.plusMinutes(5).plusSeconds(65), 2, null));
    }

    @Test
    public void sessionsListExpandAndDelete() {
        MainActivity activity = Ui.launch();
        Ui.tap(activity, "History");
        String texts = Ui.texts(activity);
        // Collapsed headers show each session's newest start, with the later day's session on top.
        assertTrue(texts, texts.contains("Mar 2, 2:05:00 PM | Mar 1, 9:00:00 AM"));

        Ui.tap(activity, "Mar 2");
        texts = Ui.texts(activity);
        // Expanded rows run newest first. Each row holds a start, a length and the rest that
        // followed it, so the newest row has no rest and the 250 s gap sits on the older row.
        assertTrue(texts, texts.contains("2:05:00 PM | 1 min 5s | 2:00:00 PM | 50s | 4 min 10s"));
        Ui.tap(activity, "Mar 2");
        assertFalse(Ui.texts(activity).contains("4 min 10s"));

        Ui.tap(activity, "Mar 1");
        // A long press on a header asks to delete that session. Deleting session 2 must leave
        // session 1, expanded just before, still expanded.
        Ui.click(activity, "Mar 2", true);
        Ui.settle();
        assertTrue(Ui.texts(activity).contains("Delete this session?"));
        Ui.tap(activity, "Delete");
        assertTrue(repository.getSessionContractions(2, null).isEmpty());
        assertEquals(1, repository.getSessionContractions(1, null).size());
        texts = Ui.texts(activity);
        assertTrue("the expanded session stays expanded: " + texts, texts.contains("9:00:00 AM | 40s"));

        Ui.click(activity, "Mar 1", true);
        Ui.settle();
        Ui.tap(activity, "Delete");
        assertTrue(repository.getSessionContractions(1, null).isEmpty());
        // Deleting the last session removes its header as well.
        assertFalse(Ui.texts(activity).contains("Mar 1"));
    }

    @Test
    public void groupsAreNewestFirstWithRestsAndSkipTheRunningSession() {
        Ui.launch();
        // Session 3 is saved as a contraction with no end and made current, so it must be left out
        // of the groups.
        repository.save(new Contraction(DAY2.plusHours(3), null, 3, null));
        AppStorage.companion.getInstance().setCurrentContractionsSessionId(3);
        List<ContractionViewModel.ContractionGroup> groups = new ContractionViewModel().getUiState().getGroups();
        assertEquals(2, groups.size());
        assertEquals(2, groups.get(0).getSessionId());
        List<ContractionViewModel.ContractionTableRow> rows = groups.get(0).getRows();
        assertEquals("", rows.get(0).getRest());
        assertEquals("4 min 10s", rows.get(1).getRest());
        assertEquals("50s", rows.get(1).getContraction());
        // The earlier day's session comes second with its single row.
        assertEquals(1, groups.get(1).getRows().size());
    }
}
