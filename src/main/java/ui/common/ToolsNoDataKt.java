package ui.common;

import androidx.compose.foundation.layout.k_2;
import androidx.compose.ui.c_2;

import app.R;

import jc.a0_2;

import l0.c4_2;
import l0.f_2;
import l0.k2_2;
import l0.m_2;
import l0.p_2;
import l0.w2_2;
import l0.y_2;

import o2.w_2;

import u1.x_2;

import w1.g_2;

import wc.a_2;

public abstract class ToolsNoDataKt {
    /**
     * Shows an icon above a line of text. Bit 1 of defaultMask selects the default icon and bit 2
     * the default text. The caller's flags sit in 3-bit slots from bit 1: icon in bits 1-3, text
     * in bits 4-6.
     */
    public static final void ToolsNoData(int iconRes, String text, m_2 parentComposer, final int changed, final int defaultMask) {
        int dirty = changed;
        m_2 composer = parentComposer.p(-499135526);
        // Change flags per parameter: 4 = changed, 2 = unchanged or defaulted
        if ((changed & 6) == 0) {
            int iconFlags;
            // A defaulted icon is never compared, so it always counts as unchanged (2).
            if ((defaultMask & 1) == 0 && composer.h(iconRes)) {
                iconFlags = 4;
            } else {
                iconFlags = 2;
            }
            dirty = iconFlags | changed;
        }
        int textDefaulted = defaultMask & 2;
        String text2;
        if (textDefaulted != 0) {
            dirty |= 48;
            text2 = text;
        } else if ((changed & 48) == 0) {
            text2 = text;
            dirty |= composer.S(text) ? 32 : 16;
        } else {
            text2 = text;
        }
        // 19 masks bit 0 and the "unchanged" bits of both slots. 18 (2 | 16) means both parameters
        // report unchanged and bit 0 is clear.
        if ((dirty & 19) == 18 && composer.s()) {
            composer.z();
        } else {
            composer.o();
            if ((changed & 1) != 0 && !composer.E()) {
                composer.z();
                if ((defaultMask & 1) != 0) {
                    // -15 is ~14. It clears the icon slot (bits 1-3) because the icon was
                    // defaulted, not supplied.
                    dirty &= -15;
                }
            } else {
                // Defaults are filled in only on this branch. The other branch keeps the values as
                // passed.
                if ((defaultMask & 1) != 0) {
                    iconRes = R.drawable.shimmer_circle;
                    dirty &= -15;
                }
                if (textDefaulted != 0) {
                    text2 = "No Data";
                }
            }
            composer.R();
            if (p_2.H()) {
                p_2.Q(-499135526, dirty, -1, "com.selvator.contractioncounter.ui.common.ToolsNoData (ToolsNoData.kt:25)");
            }
            androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_5;
            androidx.compose.ui.e_2 background = androidx.compose.foundation.b_2.b(k_2.f(modifierCompanion, 0.0f, 1, null),
                    i0.m_2.a.a(composer, i0.m_2.b).z(), null, 2, null);
            x0.b_2.a_2 alignment = x0.b_2.a;
            // Outer box
            x_2 boxPolicy = androidx.compose.foundation.layout.d_2.h(alignment.e(), false);
            int boxHash = l0.j_2.a(composer, 0);
            y_2 boxLocals = composer.D();
            androidx.compose.ui.e_2 boxModifier = c_2.f(composer, background);
            g_2.a_2 node = g_2.k8;
            a_2 boxFactory = node.a();
            if (!(composer.u() instanceof f_2)) {
                l0.j_2.b();
            }
            composer.r();
            if (composer.m()) {
                composer.l(boxFactory);
            } else {
                composer.F();
            }
            m_2 boxUpdater = c4_2.a(composer);
            c4_2.b(boxUpdater, boxPolicy, node.e());
            c4_2.b(boxUpdater, boxLocals, node.g());
            wc.p_2 boxSetHash = node.b();
            if (boxUpdater.m() || !xc.p_2.a(boxUpdater.f(), boxHash)) {
                boxUpdater.K(boxHash);
                boxUpdater.H(boxHash, boxSetHash);
            }
            c4_2.b(boxUpdater, boxModifier, node.f());
            androidx.compose.foundation.layout.f_2 boxScope = androidx.compose.foundation.layout.f_2.a;
            // Inner column with icon and text
            x_2 columnPolicy = y.d_2.a(y.b_2.a.d(), alignment.k(), composer, 0);
            int columnHash = l0.j_2.a(composer, 0);
            y_2 columnLocals = composer.D();
            androidx.compose.ui.e_2 columnModifier = c_2.f(composer, modifierCompanion);
            a_2 columnFactory = node.a();
            if (!(composer.u() instanceof f_2)) {
                l0.j_2.b();
            }
            composer.r();
            if (composer.m()) {
                composer.l(columnFactory);
            } else {
                composer.F();
            }
            m_2 columnUpdater = c4_2.a(composer);
            c4_2.b(columnUpdater, columnPolicy, node.e());
            c4_2.b(columnUpdater, columnLocals, node.g());
            wc.p_2 columnSetHash = node.b();
            if (columnUpdater.m() || !xc.p_2.a(columnUpdater.f(), columnHash)) {
                columnUpdater.K(columnHash);
                columnUpdater.H(columnHash, columnSetHash);
            }
            c4_2.b(columnUpdater, columnModifier, node.f());
            y.f_2 columnScope = y.g_2.a;
            // dirty & 14 hands the icon slot on as the first argument's flags. The text call below
            // shifts the text slot (bits 4-6) right by 3 into that same position.
            u.a0_2.a(z1.c_2.c(iconRes, composer, dirty & 14), "", columnScope.c(k_2.m(modifierCompanion, o2.h_2.f(120)), alignment.g()), null, null, 0.0f, null, composer, 48, 120);
            i0.y_2.b(text2, androidx.compose.foundation.layout.h_2.i(k_2.h(modifierCompanion, 0.0f, 1, null), o2.h_2.f(24)), 0L, w_2.f(18), null, null, null, 0L, null, n2.i_2.h(n2.i_2.b.a()), 0L, 0, false, 0, 0, null, null, composer, (dirty >> 3) & 14 | 0xc30, 0, 130548);
            composer.Q();
            composer.Q();
            if (p_2.H()) {
                p_2.P();
            }
        }
        w2_2 scope = composer.x();
        if (scope != null) {
            // The restart captures the resolved values but the original changed and defaultMask.
            // Defaults are therefore judged again from the mask on the next run.
            int restartIcon = iconRes;
            String restartText = text2;
            scope.a((restartComposer, restartChanged) -> invokeToolsNoData(restartIcon, restartText, changed, defaultMask, (m_2) restartComposer, (Integer) restartChanged));
        }
    }

    private static final a0_2 invokeToolsNoData(int iconRes, String text, int changed, int defaultMask, m_2 composer, int ignored) {
        ToolsNoData(iconRes, text, composer, k2_2.a(changed | 1), defaultMask);
        return a0_2.a;
    }
}
