/*
 * Captures one MaterialDialog call's arguments, changed words and default mask, so the composition
 * can run the same call again when its scope restarts. The fields mirror the dialog's twelve
 * parameters, and invoke passes them back in the same order.
 */
package ui.common;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.UpdateChangedFlagsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * MaterialDialog's restart: composes the dialog again with the values resolved last time.
 */
final class MaterialDialogRestart implements Function2<Composer, Integer, Unit> {
    private final String title;
    private final String message;
    private final String dismissText;
    private final Function0<Unit> onDismiss;
    private final String confirmText;
    private final Function0<Unit> onConfirm;
    private final Function0<Unit> onCancel;
    private final boolean dismissOnAction;
    private final Integer iconResId;
    private final Function0<Unit> onIconClick;
    private final PaddingValues contentPadding;
    private final Function2<? super Composer, ? super Integer, Unit> content;
    private final int changed;
    /**
     * A changed word holds flags for at most ten parameters, so the twelve-parameter dialog needs
     * this second word for its last two.
     */
    private final int changed1;
    /**
     * Passed back unchanged, so the same parameters take their defaults on every restart.
     */
    private final int defaults;

    MaterialDialogRestart(String title, String message, String dismissText, Function0<Unit> onDismiss,
            String confirmText, Function0<Unit> onConfirm, Function0<Unit> onCancel, boolean dismissOnAction,
            Integer iconResId, Function0<Unit> onIconClick, PaddingValues contentPadding,
            Function2<? super Composer, ? super Integer, Unit> content, int changed, int changed1, int defaults) {
        this.title = title;
        this.message = message;
        this.dismissText = dismissText;
        this.onDismiss = onDismiss;
        this.confirmText = confirmText;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.dismissOnAction = dismissOnAction;
        this.iconResId = iconResId;
        this.onIconClick = onIconClick;
        this.contentPadding = contentPadding;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        // OR-ing 1 sets the force bit of the first word, so the body runs again even though no
        // argument changed. updateChangedFlags adjusts both stored words for reuse. The force
        // argument itself is ignored.
        MaterialDialogKt.MaterialDialog(title, message, dismissText, onDismiss, confirmText, onConfirm, onCancel,
                dismissOnAction, iconResId, onIconClick, contentPadding, content, composer,
                UpdateChangedFlagsKt.updateChangedFlags(changed | 1), UpdateChangedFlagsKt.updateChangedFlags(changed1),
                defaults);
        return Unit.INSTANCE;
    }
}
