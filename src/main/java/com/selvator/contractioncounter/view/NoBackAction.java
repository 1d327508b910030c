/*
 * Supplies a shared do-nothing callback that ActionBarView treats as a marker: passing its
 * instance to setOnBackButtonPressed hides the back button.
 */
package com.selvator.contractioncounter.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoBackAction extends Lambda<Unit> implements Function0<Unit> {

    public static final NoBackAction INSTANCE = new NoBackAction();

    public final void doNothing() { }

    NoBackAction() { super(0); }

    @Override
    public Unit invoke() {
        this.doNothing();
        return Unit.INSTANCE;
    }
}
