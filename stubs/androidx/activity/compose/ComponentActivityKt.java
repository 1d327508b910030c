package androidx.activity.compose;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Compose stand-in for the activity's setContent: a ComposeView host as the content view. */
public final class ComponentActivityKt {
    private ComponentActivityKt() {
    }

    public static void setContent$default(ComponentActivity activity, Object parent, Function2<Composer, Integer, Unit> content, int mask, Object marker) {
        // This always makes a new ComposeView, whereas activity-compose reuses one that is already
        // the content view.
        ComposeView view = new ComposeView(activity);
        activity.setContentView(view);
        view.setContent((composer, changed) -> {
            content.invoke(composer, changed);
            return Unit.INSTANCE;
        });
    }
}
