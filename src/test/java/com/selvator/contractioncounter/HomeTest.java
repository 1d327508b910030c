/*
 * Covers top-level navigation and Compose state in MainActivity. The first test checks that the
 * tabs switch pages, that the settings action opens its screen and that back returns home. The
 * second checks that remembered state keeps its identity across a recomposition and that writing
 * to it redraws the text.
 */
package com.selvator.contractioncounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RuntimeKt;
import androidx.compose.ui.platform.ComposeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.util.AppStorage;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void tabsSwitchPagesAndTheActionBarPushesRoutes() {
        AppStorage.companion.getInstance().setSettingsConfigured(true);
        MainActivity activity = Ui.launch();
        // Home shows only the title and the two tab labels.
        assertEquals("Contraction Counter | Contractions | History", Ui.texts(activity));
        Ui.tap(activity, "History");
        assertTrue(Ui.texts(activity).endsWith("No sessions yet"));
        Ui.tap(activity, "ic_settings");
        assertTrue(Ui.texts(activity), Ui.texts(activity).startsWith("Settings"));
        activity.onBackPressed();
        Ui.settle();
        assertTrue(Ui.texts(activity).startsWith("Contraction Counter"));
    }

    @Test
    public void rememberedStateSurvivesAndAWriteRecomposes() {
        MainActivity activity = Ui.launch();
        ComposeView view = new ComposeView(activity);
        activity.setContentView(view);
        List<MutableState<Integer>> seen = new ArrayList<>();
        view.setContent((composer, changed) -> {
            // remember must return the same MutableState on every composition; seen collects one
            // entry per composition.
            MutableState<Integer> count = RuntimeKt.remember(() -> RuntimeKt.mutableStateOf(0));
            seen.add(count);
            TextKt.Text("count " + count.getValue(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, true, 1, 1, null, null, composer, 0, 0, 0xffff);
            return Unit.INSTANCE;
        });
        // Writing 1 and idling the main looper must cause exactly one recomposition: two entries,
        // the same object in both, and the text now reads count 1.
        seen.get(0).setValue(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, seen.size());
        assertSame(seen.get(0), seen.get(1));
        assertEquals("count 1", Ui.texts(activity));
    }
}
