/*
 * Wraps a stored no-argument callback as a click listener, calling it once per click and ignoring
 * the clicked view.
 */
package com.selvator.contractioncounter.view;

import android.view.View;

import kotlin.jvm.functions.Function0;

final class BackClickListener implements android.view.View.OnClickListener {

    public final void onClick(View v) { listener.invoke(); }

    BackClickListener(Function0 listener) {
        this.listener = listener;
    }

    final Function0 listener;
}
