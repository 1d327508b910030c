/*
 * Exercises the contraction counter with joda-time's clock pinned. The tests cover the full
 * session flow through the UI, a long rest that survives switching tabs, and CounterViewModel's
 * update delay, chart data, elapsed-time status and stale-session cleanup. Each test starts from a
 * configured app. at() moves the pinned clock and runs the main looper, so scheduled refreshes and
 * Compose catch up. The @After hook restores the system clock for later tests.
 */
package com.selvator.contractioncounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import app.dao.ContractionRepository;
import app.data.DataStore;
import app.model.Contraction;
import app.ui.home.CounterViewModel;
import app.util.AppStorage;

@RunWith(RobolectricTestRunner.class)
public class CounterTest {
    /**
     * Fixed start instant, turned into millis in the JVM's default zone; every time in these tests
     * is an offset from it.
     */
    private static final long T0 = new LocalDateTime(2025, 3, 1, 10, 0).toDateTime().getMillis();
    private ContractionRepository repository;

    @Before
    public void configured() {
        AppStorage.companion.getInstance().setSettingsConfigured(true);
        repository = DataStore.Companion.getInstance().getContractionRepository();
        DateTimeUtils.setCurrentMillisFixed(T0);
    }

    @After
    public void realTime() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    /**
     * Sets the clock to T0 plus the given seconds, then idles the main looper for 1.1 s, just over
     * a second, so work posted up to a second ahead runs before the UI settles.
     */
    private static void at(int seconds) {
        DateTimeUtils.setCurrentMillisFixed(T0 + seconds * 1000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Ui.settle();
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void sessionFromStartToCompletion() {
        MainActivity activity = Ui.launch();
        // Tapping the round button with no session asks to start one. Confirming creates session 1
        // and one notification, and timing opens with a contraction at 0:00.
        Ui.tap(activity, "rest");
        assertTrue(Ui.texts(activity), Ui.texts(activity).contains("Start a new session of contractions?"));
        Ui.tap(activity, "Confirm");
        assertEquals(1, AppStorage.companion.getInstance().getCurrentContractionsSessionId());
        assertTrue(Ui.texts(activity), Ui.texts(activity).contains("Contraction 0:00"));
        assertEquals(1, shadowOf(notifications()).getAllNotifications().size());

        // Timeline: contraction from 0 to 45 s, rest from 45 to 165 s (shown as Rest 2:00, i.e.
        // 120 s), then a contraction from 165 to 195 s that the next taps end before completing.
        at(45);
        assertTrue(Ui.texts(activity), Ui.texts(activity).contains("Contraction 0:45"));
        Ui.tap(activity, "contraction");
        at(165);
        assertTrue(Ui.texts(activity).contains("Rest 2:00"));
        Ui.tap(activity, "rest");
        at(195);
        Ui.tap(activity, "contraction");
        // Completing resets the current session id to 0 and removes the ongoing notification.
        Ui.tap(activity, "Complete session");
        Ui.tap(activity, "Confirm");

        assertTrue(Ui.texts(activity).contains("Session completed"));
        assertEquals(0, AppStorage.companion.getInstance().getCurrentContractionsSessionId());
        assertEquals(0, shadowOf(notifications()).getAllNotifications().size());
        // Rows come newest first: index 0 is the contraction from 165 to 195 s, and index 1 is the
        // first one, ending at 45 s.
        List<Contraction> rows = repository.getSessionContractions(1, null);
        assertEquals(2, rows.size());
        assertEquals(new LocalDateTime(T0).plusSeconds(165), rows.get(0).getStart());
        assertEquals(new LocalDateTime(T0).plusSeconds(195), rows.get(0).getEnd());
        assertEquals(new LocalDateTime(T0).plusSeconds(45), rows.get(1).getEnd());
    }

    @Test
    public void aSessionInALongRestOutlivesATabSwitch() {
        MainActivity activity = Ui.launch();
        Ui.tap(activity, "rest");
        Ui.tap(activity, "Confirm");
        at(30);
        Ui.tap(activity, "contraction");
        // Three hours and one minute is 10,860 s. The rest began at 30 s, so it has run 10,830 s,
        // shown as 180:30 in minutes and seconds.
        at(3 * 3600 + 60);
        Ui.tap(activity, "History");
        Ui.tap(activity, "Contractions");
        assertTrue(Ui.texts(activity), Ui.texts(activity).contains("Rest 180:30"));
        // Only the first contraction is a stored row; the rest is shown without being saved.
        assertEquals(1, repository.getSessionContractions(1, null).size());
    }

    @Test
    public void nextUpdateLandsJustPastTheNextSecond() {
        Ui.launch();
        CounterViewModel model = new CounterViewModel();
        // With no session running there is nothing to refresh, so the delay is null.
        assertNull(model.nextUpdateDelay());
        CounterViewModel.DialogType.START_DIALOG.getAction().invoke(model);
        DateTimeUtils.setCurrentMillisFixed(T0 + 2340);
        // At 2,340 ms elapsed, the next whole second is 660 ms away; the expected 670 lands 10 ms
        // past that boundary.
        assertEquals(Long.valueOf(670), model.nextUpdateDelay());
    }

    @Test
    public void completingDuringAContractionEndsItOnTheChart() {
        Ui.launch();
        CounterViewModel model = new CounterViewModel();
        CounterViewModel.DialogType.START_DIALOG.getAction().invoke(model);
        DateTimeUtils.setCurrentMillisFixed(T0 + 30_000);
        // Completing mid-contraction closes it at the current time in the chart data, 30 s after
        // the start.
        CounterViewModel.DialogType.COMPLETE_DIALOG.getAction().invoke(model);
        Contraction shown = (Contraction) model.getUiState().getChartContractions().get(0);
        assertEquals(new LocalDateTime(T0 + 30_000), shown.getEnd());
    }

    @Test
    public void elapsedMinutesGoPastAnHour() {
        Ui.launch();
        CounterViewModel model = new CounterViewModel();
        CounterViewModel.DialogType.START_DIALOG.getAction().invoke(model);
        DateTimeUtils.setCurrentMillisFixed(T0 + 3700 * 1000L);
        model.refreshUiState();
        // 3,700 s is 61 minutes 40 seconds; minutes keep counting past 60 instead of rolling over
        // into hours.
        assertEquals("Contraction 61:40", model.getUiState().getStatus());
    }

    @Test
    public void staleSessionIsDroppedOnRelaunch() {
        // Session 3 began four hours ago and session 4 two hours ago. Launching with session 3
        // current deletes its rows and clears the current id, so the stale cutoff lies between two
        // and four hours.
        repository.save(new Contraction(new LocalDateTime(T0).minusHours(4), null, 3, null));
        repository.save(new Contraction(new LocalDateTime(T0).minusHours(2), null, 4, null));
        AppStorage.companion.getInstance().setCurrentContractionsSessionId(3);
        Ui.launch();
        assertTrue(repository.getSessionContractions(3, null).isEmpty());
        assertEquals(0, AppStorage.companion.getInstance().getCurrentContractionsSessionId());

        // Two hours is still fresh: a new view model restores session 4 as in progress and keeps
        // its single contraction.
        AppStorage.companion.getInstance().setCurrentContractionsSessionId(4);
        CounterViewModel restored = new CounterViewModel();
        assertTrue(restored.getUiState().getSessionInProgress());
        assertEquals(1, repository.getSessionContractions(4, null).size());
    }
}
