/*
 * Supplies a shared do-nothing callback used as ActionBarView's initial back action; unlike
 * NoBackAction, setting it leaves the back button visible.
 */
package com.selvator.contractioncounter.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpAction extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpAction INSTANCE  = new NoOpAction();

    public final void doNothing() { }

    NoOpAction() { super(0); }

    @Override
    public Unit invoke() {
        this.doNothing();
        return Unit.INSTANCE;
    }
}
