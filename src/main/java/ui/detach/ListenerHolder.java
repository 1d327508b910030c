/*
 * Per-view list of detach listeners, kept in a view tag by ViewDetachKt and run when its dispatch
 * methods are called.
 */
package ui.detach;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

final class ListenerHolder {
    private final ArrayList<DetachListener> listeners = new ArrayList<>();

    public ListenerHolder() {
    }

    /**
     * Duplicates are allowed; a listener added twice is called twice.
     */
    public final void addListener(DetachListener detachListener) {
        Intrinsics.checkNotNullParameter(detachListener, "listener");
        this.listeners.add(detachListener);
    }

    // Notifies listeners in reverse order of registration.
    public final void notifyDetached() {
        // For an empty list, getLastIndex is -1 and the loop does not run.
        for (int i = CollectionsKt.getLastIndex(this.listeners); -1 < i; i--) {
            this.listeners.get(i).onDetached();
        }
    }

    /**
     * Removes only the first equal entry, so one of two duplicate registrations remains.
     */
    public final void removeListener(DetachListener detachListener) {
        Intrinsics.checkNotNullParameter(detachListener, "listener");
        this.listeners.remove(detachListener);
    }
}
