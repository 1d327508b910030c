/*
 * View extensions that keep a lazily created ListenerHolder in one view tag and a Boolean flag in
 * another. dispatchDetach runs the listeners of the view and every descendant, in the order
 * ViewKt.getAllViews yields them. dispatchDetachChildren reaches only the direct children, not
 * their subtrees. hasFlaggedAncestor walks the parent chain looking for a view whose flag is set.
 */
package ui.detach;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.view.ViewGroupKt;
import androidx.core.view.ViewKt;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewDetachKt {
    /**
     * Both keys are read from ViewIds once, when this class initializes.
     */
    private static final int holderTagKey = ViewIds.holderTagId;
    private static final int stateTagKey = ViewIds.flagTagId;

    public static final void addListener(View view, DetachListener listener) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(listener, "listener");
        getHolder(view).addListener(listener);
    }

    /**
     * Because getHolder creates holders on demand, dispatching also attaches an empty holder to
     * every visited view that had none.
     */
    public static final void dispatchDetach(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Iterator<View> it = ViewKt.getAllViews(view).iterator();
        while (it.hasNext()) {
            getHolder(it.next()).notifyDetached();
        }
    }

    /**
     * Grandchildren and deeper views are not notified, and neither is the group itself.
     */
    public static final void dispatchDetachChildren(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        Iterator<View> it = ViewGroupKt.getChildren(viewGroup).iterator();
        while (it.hasNext()) {
            getHolder(it.next()).notifyDetached();
        }
    }

    // Lazily creates the listener holder kept in the view's tag.
    private static final ListenerHolder getHolder(View view) {
        // Using a resource id as the key keeps this tag apart from the view's plain setTag value
        // and other keyed tags.
        int key = holderTagKey;
        ListenerHolder listenerHolder = (ListenerHolder) view.getTag(key);
        if (listenerHolder == null) {
            listenerHolder = new ListenerHolder();
            view.setTag(key, listenerHolder);
        }
        return listenerHolder;
    }

    /**
     * A missing tag, or one holding anything other than a Boolean, reads as false.
     */
    public static final boolean isFlagSet(View view) {
        Boolean bool;
        Intrinsics.checkNotNullParameter(view, "<this>");
        Object tag = view.getTag(stateTagKey);
        if (tag instanceof Boolean) {
            bool = (Boolean) tag;
        } else {
            bool = null;
        }
        return bool != null ? bool.booleanValue() : false;
    }

    /**
     * The view itself is not checked, only its ancestors. Parents that are not Views, such as the
     * root's parent, are skipped.
     */
    public static final boolean hasFlaggedAncestor(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Iterator<ViewParent> it = ViewKt.getAncestors(view).iterator();
        while (it.hasNext()) {
            ViewParent next = it.next();
            View parentView = next instanceof View ? (View) next : null;
            if (parentView != null && isFlagSet(parentView)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Like addListener, this creates a holder if the view had none.
     */
    public static final void removeListener(View view, DetachListener listener) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(listener, "listener");
        getHolder(view).removeListener(listener);
    }

    /**
     * setFlag(false) leaves a Boolean tag in place, but isFlagSet treats it the same as having no
     * tag.
     */
    public static final void setFlag(View view, boolean flag) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(stateTagKey, Boolean.valueOf(flag));
    }
}
