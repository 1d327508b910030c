package ui.common;

import androidx.compose.foundation.layout.k_2;
import androidx.compose.ui.c_2;

import d0.g_2;

import e1.v1_2;

import jc.a0_2;

import l0.c4_2;
import l0.f_2;
import l0.k2_2;
import l0.m_2;
import l0.p_2;
import l0.w2_2;
import l0.y_2;

import u1.x_2;

import wc.a_2;

/**
 * Composable that renders an icon from drawable resources.
 */
public abstract class Icon {

    public static a0_2 recomposeIcon(int iconRes, androidx.compose.ui.e_2 modifier, long tint, float size,
            float padding, float rotation, a_2 onClick, int changed, int defaults, m_2 composer, int force) {
        return iconContent$lambda$2(iconRes, modifier, tint, size, padding, rotation, onClick, changed, defaults,
                composer, force);
    }

    /**
     * Flag groups are iconRes at bits 1-3, modifier 4-6, tint 7-9, size 10-12, padding 13-15,
     * rotation 16-18 and onClick 19-21. Bit n of defaults marks parameter n as omitted.
     */
    public static final void iconContent(int iconRes, androidx.compose.ui.e_2 modifier, long tint, float size,
            float padding, float rotation, a_2 onClick, m_2 composer, int changed, int defaults) {
        int dirty = changed;
        m_2 restartComposer = composer.p(-273787637);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.h(iconRes) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        androidx.compose.ui.e_2 actualModifier;
        if (modifierDefault != 0) {
            dirty |= 48;
            actualModifier = modifier;
        } else if ((changed & 48) == 0) {
            actualModifier = modifier;
            dirty |= restartComposer.S(modifier) ? 32 : 16;
        } else {
            actualModifier = modifier;
        }
        if ((changed & 384) == 0) {
            // A defaulted tint always records 128 and never 256, because it is only read from the
            // theme later.
            dirty |= (defaults & 4) == 0 && restartComposer.i(tint) ? 256 : 128;
        }
        int sizeDefault = defaults & 8;
        if (sizeDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= restartComposer.g(size) ? 2048 : 1024;
        }
        int paddingDefault = defaults & 16;
        if (paddingDefault != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= restartComposer.g(padding) ? 16384 : 8192;
        }
        int rotationDefault = defaults & 32;
        if (rotationDefault != 0) {
            dirty |= 196608;
        } else if ((196608 & changed) == 0) {
            dirty |= restartComposer.g(rotation) ? 131072 : 65536;
        }
        int onClickDefault = defaults & 64;
        if (onClickDefault != 0) {
            dirty |= 1572864;
        } else if ((1572864 & changed) == 0) {
            dirty |= restartComposer.k(onClick) ? 1048576 : 524288;
        }
        a_2 actualOnClick;
        // 599186 is the sum of the lower probe value of all seven groups, and 599187 adds bit 0.
        // The body is skipped only when every group holds that value and bit 0 is clear.
        if ((599187 & dirty) == 599186 && restartComposer.s()) {
            restartComposer.z();
            actualOnClick = onClick;
        } else {
            restartComposer.o();
            // Bit 0 of changed comes from the restart path. The passed-in values are kept and
            // defaults are not recomputed.
            if ((changed & 1) != 0 && !restartComposer.E()) {
                restartComposer.z();
                if ((defaults & 4) != 0) {
                    // -897 is ~896, which clears the whole tint group (bits 7-9).
                    dirty &= -897;
                }
                actualOnClick = onClick;
            } else {
                if (modifierDefault != 0) {
                    actualModifier = androidx.compose.ui.e_2.a_5;
                }
                if ((defaults & 4) != 0) {
                    tint = u6.a_2.q(i0.m_2.a.a(restartComposer, i0.m_2.b));
                    dirty &= -897;
                }
                if (sizeDefault != 0) {
                    size = o2.h_2.f(40);
                }
                if (paddingDefault != 0) {
                    padding = o2.h_2.f(9);
                }
                if (rotationDefault != 0) {
                    rotation = 0.0F;
                }
                // An omitted onClick becomes null, and then no click modifier is added below.
                if (onClickDefault != 0) {
                    actualOnClick = null;
                } else {
                    actualOnClick = onClick;
                }
            }
            restartComposer.R();
            if (p_2.H()) {
                p_2.Q(-273787637, dirty, -1, "com.selvator.contractioncounter.ui.common.Icon (Icon.kt:32)");
            }
            androidx.compose.ui.e_2 iconModifier = b1.e_2.a(actualModifier, g_2.e());
            restartComposer.T(1733303905);
            if (actualOnClick != null) {
                restartComposer.T(1733305486);
                // 3670016 masks the onClick group (bits 19-21). The cached handler is rebuilt when
                // the group equals 1048576 or the cache is still empty.
                boolean onClickChanged = (3670016 & dirty) == 1048576;
                Object cachedClick = restartComposer.f();
                if (onClickChanged || cachedClick == m_2.a.a()) {
                    final a_2 clickAction = actualOnClick;
                    cachedClick = (a_2) () -> invokeIconClick(clickAction);
                    restartComposer.K(cachedClick);
                }
                a_2 clickHandler = (a_2) cachedClick;
                restartComposer.J();
                iconModifier = androidx.compose.foundation.d_2.d(iconModifier, false, null, null, clickHandler, 7, null);
            }
            restartComposer.J();
            // The inner size is size minus padding on both sides. With the defaults, 40 − 2·9 =
            // 22, which with 9 on each side gives 40 again. A padding above half of size gives a
            // negative value.
            androidx.compose.ui.e_2 sizedModifier = k_2.m(androidx.compose.foundation.layout.h_2.i(iconModifier, padding),
                    o2.h_2.f(size - o2.h_2.f(2 * padding)));
            x_2 measurePolicy = androidx.compose.foundation.layout.d_2.h(x0.b_2.a.o(), false);
            int compositeKeyHash = l0.j_2.a(restartComposer, 0);
            y_2 localMap = restartComposer.D();
            androidx.compose.ui.e_2 materialized = c_2.f(restartComposer, sizedModifier);
            w1.g_2.a_2 nodeCompanion = w1.g_2.k8;
            a_2 nodeFactory = nodeCompanion.a();
            if (!(restartComposer.u() instanceof f_2)) {
                l0.j_2.b();
            }
            restartComposer.r();
            if (restartComposer.m()) {
                restartComposer.l(nodeFactory);
            } else {
                restartComposer.F();
            }
            m_2 updater = c4_2.a(restartComposer);
            c4_2.b(updater, measurePolicy, nodeCompanion.e());
            c4_2.b(updater, localMap, nodeCompanion.g());
            wc.p_2 setKeyHash = nodeCompanion.b();
            if (updater.m() || !xc.p_2.a(updater.f(), compositeKeyHash)) {
                updater.K(compositeKeyHash);
                updater.H(compositeKeyHash, setKeyHash);
            }
            c4_2.b(updater, materialized, nodeCompanion.f());
            androidx.compose.foundation.layout.f_2 boxScope = androidx.compose.foundation.layout.f_2.a;
            // dirty & 14 forwards only the iconRes group.
            j1.c_2 painter = z1.c_2.c(iconRes, restartComposer, dirty & 14);
            // The tint reaches the image only through this colorFilter.
            v1_2 colorFilter = v1_2.a_2.b(v1_2.b, tint, 0, 2, null);
            u.a0_2.a(painter, "", b1.j_2.a(k_2.f(androidx.compose.ui.e_2.a_5, 0.0F, 1, null), rotation), null, null,
                    0.0F, colorFilter, restartComposer, 48, 56);
            restartComposer.Q();
            if (p_2.H()) {
                p_2.P();
            }
        }
        w2_2 scope = restartComposer.x();
        if (scope != null) {
            final androidx.compose.ui.e_2 finalModifier = actualModifier;
            final long finalTint = tint;
            final float finalSize = size;
            final float finalPadding = padding;
            final float finalRotation = rotation;
            final a_2 finalOnClick = actualOnClick;
            // The restart lambda captures the values after defaults were resolved, including a
            // null onClick.
            scope.a((composerArg, force) -> recomposeIcon(iconRes, finalModifier, finalTint, finalSize, finalPadding,
                    finalRotation, finalOnClick, changed, defaults, (m_2) composerArg, (Integer) force));
        }
    }

    /**
     * Wraps onClick so the cached handler returns a0_2.a.
     */
    private static final a0_2 invokeIconClick(a_2 onClick) {
        onClick.d();
        return a0_2.a;
    }

    /**
     * Re-enters iconContent with bit 0 of changed set.
     */
    private static final a0_2 iconContent$lambda$2(int iconRes, androidx.compose.ui.e_2 modifier, long tint,
            float size, float padding, float rotation, a_2 onClick, int changed, int defaults, m_2 composer,
            int force) {
        iconContent(iconRes, modifier, tint, size, padding, rotation, onClick, composer, k2_2.a(changed | 1), defaults);
        return a0_2.a;
    }

}
