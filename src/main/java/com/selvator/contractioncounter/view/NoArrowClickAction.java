/*
 * Supplies a shared do-nothing callback that SettingsArrowView uses as its default arrow action,
 * so a click before setOnArrowClick runs has no effect.
 */
package com.selvator.contractioncounter.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoArrowClickAction extends Lambda<Unit> implements Function0<Unit> {

    public static final NoArrowClickAction INSTANCE = new NoArrowClickAction();

    public final void doNothing() { }

    NoArrowClickAction() { super(0); }

    @Override
    public Unit invoke() {

        doNothing();
        return Unit.INSTANCE;
    }
}
