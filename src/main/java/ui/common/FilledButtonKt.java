package ui.common;

import androidx.compose.ui.c_2;

import d0.g_2;

import h2.p_2;

import jc.a0_2;

import l0.c4_2;
import l0.f_2;
import l0.k2_2;
import l0.m_2;
import l0.w2_2;
import l0.y_2;

import o2.w_2;

import theme.ThemeColors;

import u1.x_2;

import wc.a_2;

import y.r_2;

public abstract class FilledButtonKt {
    /**
     * Parameters use defaultMask bits 1, 2, 4 ... 128 in order. Their change flags sit in 3-bit
     * slots of changed from bit 1: modifier 6, text 48, fontWeight 384, fontSize 3072, textColor
     * 24576, padding 196608, letterSpacing 1572864, onClick 12582912. In each slot the lower bit
     * means unchanged and the higher bit means changed.
     */
    public static final void FilledButton(androidx.compose.ui.e_2 modifier, String text, p_2 fontWeight, long fontSize, long textColor, r_2 padding, float letterSpacing, a_2 onClick, m_2 parentComposer, final int changed, final int defaultMask) {
        int dirty = changed;
        m_2 composer = parentComposer.p(1358106868);
        // Change flags per parameter, derived from the caller's flags and the default mask
        int modifierDefaulted = defaultMask & 1;
        if (modifierDefaulted != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.S(modifier) ? 4 : 2) | changed;
        }
        int textDefaulted = defaultMask & 2;
        if (textDefaulted != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer.S(text) ? 32 : 16;
        }
        int fontWeightDefaulted = defaultMask & 4;
        p_2 fontWeight2;
        if (fontWeightDefaulted != 0) {
            dirty |= 384;
            fontWeight2 = fontWeight;
        } else if ((changed & 384) == 0) {
            fontWeight2 = fontWeight;
            dirty |= composer.S(fontWeight) ? 256 : 128;
        } else {
            fontWeight2 = fontWeight;
        }
        int fontSizeDefaulted = defaultMask & 8;
        if (fontSizeDefaulted != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.i(fontSize) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            // A defaulted color counts as unchanged (8192), rather than being forced to both bits
            // like the other defaulted parameters.
            dirty |= ((defaultMask & 16) == 0 && composer.i(textColor)) ? 16384 : 8192;
        }
        r_2 padding2;
        if ((196608 & changed) == 0) {
            int paddingFlags;
            if ((defaultMask & 32) == 0) {
                padding2 = padding;
                if (composer.S(padding)) {
                    paddingFlags = 131072;
                } else {
                    paddingFlags = 65536;
                }
            } else {
                padding2 = padding;
                paddingFlags = 65536;
            }
            dirty |= paddingFlags;
        } else {
            padding2 = padding;
        }
        int letterSpacingDefaulted = defaultMask & 64;
        if (letterSpacingDefaulted != 0) {
            dirty |= 1572864;
        } else if ((changed & 1572864) == 0) {
            dirty |= composer.g(letterSpacing) ? 1048576 : 524288;
        }
        int onClickDefaulted = defaultMask & 128;
        if (onClickDefaulted != 0) {
            dirty |= 12582912;
        } else if ((12582912 & changed) == 0) {
            dirty |= composer.k(onClick) ? 8388608 : 4194304;
        }
        androidx.compose.ui.e_2 modifier2;
        String text2;
        a_2 onClick2;
        // 4793490 is 0x492492, the "unchanged" bit of all eight slots. The mask 0x492493 adds bit
        // 0, so the body is skipped only when every parameter is unchanged and bit 0 is clear.
        if ((dirty & 4793491) == 4793490 && composer.s()) {
            composer.z();
            modifier2 = modifier;
            text2 = text;
            onClick2 = onClick;
        } else {
            composer.o();
            if ((changed & 1) != 0 && !composer.E()) {
                composer.z();
                if ((defaultMask & 16) != 0) {
                    // -57345 is ~0xE000 and clears the textColor slot. -458753 is ~0x70000 and
                    // clears the padding slot. Both run only when those values were defaulted
                    // rather than supplied.
                    dirty &= -57345;
                }
                modifier2 = modifier;
                text2 = text;
                onClick2 = onClick;
                dirty = (defaultMask & 32) != 0 ? dirty & -458753 : dirty;
            } else {
                // Defaults are filled in only on this branch. The other branch keeps whatever
                // values were passed.
                if (modifierDefaulted != 0) {
                    modifier2 = androidx.compose.ui.e_2.a_5;
                } else {
                    modifier2 = modifier;
                }
                if (textDefaulted != 0) {
                    text2 = "Done";
                } else {
                    text2 = text;
                }
                fontWeight2 = fontWeightDefaulted != 0 ? p_2.b.a() : fontWeight2;
                if (fontSizeDefaulted != 0) {
                    fontSize = w_2.f(15);
                }
                if ((defaultMask & 16) != 0) {
                    textColor = i0.m_2.a.a(composer, i0.m_2.b).k();
                    dirty &= -57345;
                }
                if ((defaultMask & 32) != 0) {
                    float vertical = o2.h_2.f(12);
                    padding2 = androidx.compose.foundation.layout.h_2.b(o2.h_2.f(16), vertical);
                    dirty &= -458753;
                }
                letterSpacing = letterSpacingDefaulted != 0 ? 0.9f : letterSpacing;
                if (onClickDefaulted != 0) {
                    // A defaulted onClick becomes a stored no-op, so later runs reuse the same
                    // instance.
                    composer.T(-2012316770);
                    Object cached = composer.f();
                    if (cached == m_2.a.a()) {
                        cached = new a_2() {
                            @Override
                            public final Object d() {
                                return FilledButtonKt.doNothing();
                            }
                        };
                        composer.K(cached);
                    }
                    onClick2 = (a_2) cached;
                    composer.J();
                } else {
                    onClick2 = onClick;
                }
            }
            composer.R();
            if (l0.p_2.H()) {
                l0.p_2.Q(1358106868, dirty, -1, "com.selvator.contractioncounter.ui.common.FilledButton (FilledButton.kt:35)");
            }
            androidx.compose.ui.e_2 clipped = b1.e_2.a(modifier2, g_2.c(o2.h_2.f(24)));
            i0.m_2 materialTheme = i0.m_2.a;
            int themeKey = i0.m_2.b;
            androidx.compose.ui.e_2 background = androidx.compose.foundation.b_2.b(clipped, ThemeColors.buttonBackground(materialTheme.a(composer, themeKey), composer, 0), null, 2, null);
            long indicationColor = materialTheme.a(composer, themeKey).u();
            composer.T(-2012310999);
            // The click wrapper is rebuilt only when onClick changed
            int onClickChanged = (29360128 & dirty) == 8388608 ? 1 : 0;
            Object cachedClick = composer.f();
            if (onClickChanged != 0 || cachedClick == m_2.a.a()) {
                a_2 clickTarget = onClick2;
                // The wrapper calls through the captured onClick. Reusing an old wrapper after
                // onClick changes would keep firing the previous callback.
                cachedClick = new a_2() {
                    @Override
                    public final Object d() {
                        return FilledButtonKt.invokeOnClick(clickTarget);
                    }
                };
                composer.K(cachedClick);
            }
            a_2 clickHandler = (a_2) cachedClick;
            composer.J();
            androidx.compose.ui.e_2 clickable = ClickModifiers.clickable(background, indicationColor, clickHandler);
            x0.b_2.a_2 alignment = x0.b_2.a;
            x_2 boxPolicy = androidx.compose.foundation.layout.d_2.h(alignment.o(), false);
            int boxHash = l0.j_2.a(composer, 0);
            y_2 boxLocals = composer.D();
            androidx.compose.ui.e_2 boxModifier = c_2.f(composer, clickable);
            w1.g_2.a_2 node = w1.g_2.k8;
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
            // The flag word moves each slot to the argument position it feeds. Text (bits 4-6)
            // shifts right by 3 to slot 0, textColor (bits 13-15) right by 6 to slot 2. fontSize
            // stays in slot 3, and fontWeight (bits 7-9) shifts left by 9 to slot 5.
            i0.y_2.b(text2, androidx.compose.foundation.layout.h_2.h(androidx.compose.foundation.layout.f_2.a.a(androidx.compose.ui.e_2.a_5, alignment.e()), padding2), textColor, fontSize, null, fontWeight2, null, w_2.a(letterSpacing, o2.x_2.b.b()), null, null, 0L, 0, false, 0, 0, null, null, composer, (dirty >> 3) & 14 | (dirty >> 6) & 896 | dirty & 7168 | (dirty << 9) & 458752, 0, 130896);
            composer.Q();
            if (l0.p_2.H()) {
                l0.p_2.P();
            }
        }
        w2_2 scope = composer.x();
        if (scope != null) {
            final androidx.compose.ui.e_2 restartModifier = modifier2;
            final String restartText = text2;
            final p_2 restartFontWeight = fontWeight2;
            final long restartFontSize = fontSize;
            final long restartTextColor = textColor;
            final r_2 restartPadding = padding2;
            final float restartLetterSpacing = letterSpacing;
            final a_2 restartOnClick = onClick2;
            // The restart passes the resolved values together with the original changed and
            // defaultMask.
            scope.a((restartComposer, restartChanged) -> FilledButtonKt.invokeFilledButton(restartModifier, restartText, restartFontWeight, restartFontSize, restartTextColor, restartPadding, restartLetterSpacing, restartOnClick, changed, defaultMask, (m_2) restartComposer, (Integer) restartChanged));
        }
    }

    private static final a0_2 doNothing() {
        return a0_2.a;
    }

    private static final a0_2 invokeOnClick(a_2 onClick) {
        onClick.d();
        return a0_2.a;
    }

    private static final a0_2 invokeFilledButton(androidx.compose.ui.e_2 modifier, String text, p_2 fontWeight, long fontSize, long textColor, r_2 padding, float letterSpacing, a_2 onClick, int changed, int defaultMask, m_2 composer, int ignored) {
        // Bit 0 is set on the flags before they pass through k2_2.a.
        int updatedChanged = k2_2.a(changed | 1);
        FilledButton(modifier, text, fontWeight, fontSize, textColor, padding, letterSpacing, onClick, composer, updatedChanged, defaultMask);
        return a0_2.a;
    }
}
