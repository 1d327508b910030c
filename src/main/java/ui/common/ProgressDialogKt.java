package ui.common;

import jc.a0_2;

import l0.k2_2;
import l0.m_2;
import l0.p_2;
import l0.w2_2;

import wc.a_2;

public abstract class ProgressDialogKt {
    public static final void ProgressDialog(m_2 parentComposer, final int changed) {
        m_2 composer = parentComposer.p(-1535415470);
        // Any non-zero flag from the caller forces the body to run.
        if (changed != 0 || !composer.s()) {
            if (p_2.H()) {
                p_2.Q(-1535415470, changed, -1, "com.selvator.contractioncounter.ui.common.ProgressDialog (ProgressDialog.kt:10)");
            }
            composer.T(1807886752);
            Object cached = composer.f();
            // The callback is built once and stored. Later runs pass the same instance instead of
            // a new lambda.
            if (cached == m_2.a.a()) {
                // The dialog ignores dismiss requests
                cached = new a_2() {
                    @Override
                    public final Object d() {
                        return ProgressDialogKt.doNothing();
                    }
                };
                composer.K(cached);
            }
            a_2 onDismissRequest = (a_2) cached;
            composer.J();
            r2.a_2.a(onDismissRequest, null, ProgressDialogSingletons.instance.content(), composer, 390, 2);
            if (p_2.H()) {
                p_2.P();
            }
        } else {
            composer.z();
        }
        w2_2 scope = composer.x();
        if (scope != null) {
            // On restart the original flags are passed again with bit 0 set.
            scope.a((restartComposer, restartChanged) -> invokeProgressDialog(changed, (m_2) restartComposer, (Integer) restartChanged));
        }
    }

    private static final a0_2 doNothing() {
        return a0_2.a;
    }

    private static final a0_2 invokeProgressDialog(int changed, m_2 composer, int ignored) {
        ProgressDialog(composer, k2_2.a(changed | 1));
        return a0_2.a;
    }
}
