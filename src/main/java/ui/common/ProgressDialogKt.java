/*
 * Shows a modal Dialog whose dismiss requests are swallowed, with its content taken from
 * ProgressDialogSingletons. The only way it goes away is when the caller stops composing it.
 */
package ui.common;

import kotlin.Unit;

import androidx.compose.runtime.UpdateChangedFlagsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.functions.Function0;

public abstract class ProgressDialogKt {
    public static final void ProgressDialog(Composer parentComposer, final int changed) {
        Composer composer = parentComposer.startRestartGroup(-1535415470);
        // There are no parameters, so the only thing that blocks skipping is a nonzero changed
        // value, such as bit 0 from a restart.
        if (changed != 0 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1535415470, changed, -1, "com.selvator.contractioncounter.ui.common.ProgressDialog (ProgressDialog.kt:10)");
            }
            composer.startReplaceGroup(1807886752);
            Object cached = composer.rememberedValue();
            if (cached == Composer.Companion.getEmpty()) {
                // The dialog ignores dismiss requests
                cached = new Function0() {
                    @Override
                    public final Object invoke() {
                        return ProgressDialogKt.doNothing();
                    }
                };
                composer.updateRememberedValue(cached);
            }
            // Remembered in a replace group, so the same no-op instance is passed to Dialog on
            // every recomposition.
            Function0 onDismissRequest = (Function0) cached;
            composer.endReplaceGroup();
            // null goes in the second position, and default-mask bit 2 lets Dialog supply that
            // argument itself.
            androidx.compose.ui.window.AndroidDialog_androidKt.Dialog(onDismissRequest, null, ProgressDialogSingletons.instance.content(), composer, 390, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, restartChanged) -> invokeProgressDialog(changed, (Composer) restartComposer, (Integer) restartChanged));
        }
    }

    private static final Unit doNothing() {
        return Unit.INSTANCE;
    }

    private static final Unit invokeProgressDialog(int changed, Composer composer, int ignored) {
        // The restart reruns with bit 0 set and ignores the restart flag argument.
        ProgressDialog(composer, UpdateChangedFlagsKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
