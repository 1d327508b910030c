/*
 * Draws a rounded, clickable button with centered text, and every parameter has a default. It
 * first folds the caller's change flags and defaultMask into one dirty word, with a 3-bit slot per
 * parameter. When no slot reports a change, it skips. Otherwise it resolves the defaults and emits
 * a Box layout node clipped to 24dp corners, with a theme background and a click handler, holding
 * a Text child. A restart lambda re-runs it with the values it last resolved.
 */
package ui.common;

import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;

import androidx.compose.runtime.Updater;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.UpdateChangedFlagsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.unit.TextUnitKt;

import app.ui.theme.ColorKt;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.layout.PaddingValues;

public abstract class FilledButtonKt {
    /**
     * defaultMask bits 1, 2, 4, 8, 16, 32, 64 and 128 mark modifier, text, fontWeight, fontSize,
     * textColor, padding, letterSpacing and onClick as defaulted. In the same order, their flag
     * slots start at bits 1, 4, 7, 10, 13, 16, 19 and 22.
     */
    public static final void FilledButton(androidx.compose.ui.Modifier modifier, String text, FontWeight fontWeight, long fontSize, long textColor, PaddingValues padding, float letterSpacing, Function0 onClick, Composer parentComposer, final int changed, final int defaultMask) {
        // The caller's slots are kept as given. The code fills only the slots the caller left
        // zero: 2 means unchanged, 4 means changed, and 6 (both bits) marks a defaulted argument.
        int dirty = changed;
        Composer composer = parentComposer.startRestartGroup(1358106868);
        // Change flags per parameter, derived from the caller's flags and the default mask
        int modifierDefaulted = defaultMask & 1;
        if (modifierDefaulted != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        }
        int textDefaulted = defaultMask & 2;
        if (textDefaulted != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer.changed(text) ? 32 : 16;
        }
        int fontWeightDefaulted = defaultMask & 4;
        FontWeight fontWeight2;
        if (fontWeightDefaulted != 0) {
            dirty |= 384;
            fontWeight2 = fontWeight;
        } else if ((changed & 384) == 0) {
            fontWeight2 = fontWeight;
            dirty |= composer.changed(fontWeight) ? 256 : 128;
        } else {
            fontWeight2 = fontWeight;
        }
        int fontSizeDefaulted = defaultMask & 8;
        if (fontSizeDefaulted != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.changed(fontSize) ? 2048 : 1024;
        }
        // A defaulted textColor is reported as unchanged (8192) even if the passed value differs,
        // because the theme color replaces it below.
        if ((changed & 24576) == 0) {
            dirty |= ((defaultMask & 16) == 0 && composer.changed(textColor)) ? 16384 : 8192;
        }
        PaddingValues padding2;
        // Padding follows the textColor rule. When defaulted, it is reported unchanged (65536)
        // whatever was passed.
        if ((196608 & changed) == 0) {
            int paddingFlags;
            if ((defaultMask & 32) == 0) {
                padding2 = padding;
                if (composer.changed(padding)) {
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
            dirty |= composer.changed(letterSpacing) ? 1048576 : 524288;
        }
        int onClickDefaulted = defaultMask & 128;
        if (onClickDefaulted != 0) {
            dirty |= 12582912;
        } else if ((12582912 & changed) == 0) {
            dirty |= composer.changed(onClick) ? 8388608 : 4194304;
        }
        androidx.compose.ui.Modifier modifier2;
        String text2;
        Function0 onClick2;
        // The mask keeps bit 0 plus the low bit of each of the eight slots. For the check to pass,
        // every slot must hold 2 or 6 and bit 0 must be clear. A slot holding 4 (changed) clears
        // its low bit and forces recomposition. For example, 8388608 in the onClick slot fails the
        // check.
        if ((dirty & 4793491) == 4793490 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            modifier2 = modifier;
            text2 = text;
            onClick2 = onClick;
        } else {
            composer.startDefaults();
            // Bit 0 comes from the restart path. When the defaults are still valid, the values
            // passed in are the ones resolved last time, so they are reused without recomputing
            // the theme color or the padding.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaultMask & 16) != 0) {
                    // -57345 clears bits 13 to 15, the textColor slot, because the value came from
                    // a default rather than from the caller.
                    dirty &= -57345;
                }
                modifier2 = modifier;
                text2 = text;
                onClick2 = onClick;
                // -458753 clears bits 16 to 18, the padding slot, for the same reason.
                dirty = (defaultMask & 32) != 0 ? dirty & -458753 : dirty;
            } else {
                if (modifierDefaulted != 0) {
                    modifier2 = androidx.compose.ui.Modifier.Companion;
                } else {
                    modifier2 = modifier;
                }
                if (textDefaulted != 0) {
                    text2 = "Done";
                } else {
                    text2 = text;
                }
                fontWeight2 = fontWeightDefaulted != 0 ? FontWeight.Companion.getBold() : fontWeight2;
                if (fontSizeDefaulted != 0) {
                    fontSize = TextUnitKt.getSp(15);
                }
                if ((defaultMask & 16) != 0) {
                    // Reads the theme inside the composition, so this default follows the active
                    // color scheme.
                    textColor = androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, androidx.compose.material3.MaterialTheme.$stable).getOnPrimary();
                    dirty &= -57345;
                }
                if ((defaultMask & 32) != 0) {
                    float vertical = androidx.compose.ui.unit.Dp.constructorImpl(12);
                    // Horizontal 16dp and vertical 12dp.
                    padding2 = androidx.compose.foundation.layout.PaddingKt.PaddingValues(androidx.compose.ui.unit.Dp.constructorImpl(16), vertical);
                    dirty &= -458753;
                }
                letterSpacing = letterSpacingDefaulted != 0 ? 0.9f : letterSpacing;
                if (onClickDefaulted != 0) {
                    // The no-op default click is remembered in its own replace group, so
                    // recompositions reuse one instance instead of allocating a new lambda.
                    composer.startReplaceGroup(-2012316770);
                    Object cached = composer.rememberedValue();
                    if (cached == Composer.Companion.getEmpty()) {
                        cached = new Function0() {
                            @Override
                            public final Object invoke() {
                                return FilledButtonKt.doNothing();
                            }
                        };
                        composer.updateRememberedValue(cached);
                    }
                    onClick2 = (Function0) cached;
                    composer.endReplaceGroup();
                } else {
                    onClick2 = onClick;
                }
            }
            composer.endDefaults();
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(1358106868, dirty, -1, "com.selvator.contractioncounter.ui.common.FilledButton (FilledButton.kt:35)");
            }
            // Clipping comes before the background and the click modifier, so both the fill and
            // the click feedback are bounded by the rounded shape.
            androidx.compose.ui.Modifier clipped = androidx.compose.ui.draw.ClipKt.clip(modifier2, RoundedCornerShapeKt.RoundedCornerShape(androidx.compose.ui.unit.Dp.constructorImpl(24)));
            androidx.compose.material3.MaterialTheme materialTheme = androidx.compose.material3.MaterialTheme.INSTANCE;
            int themeKey = androidx.compose.material3.MaterialTheme.$stable;
            androidx.compose.ui.Modifier background = androidx.compose.foundation.BackgroundKt.background$default(clipped, ColorKt.buttonBackground(materialTheme.getColorScheme(composer, themeKey), composer, 0), null, 2, null);
            long indicationColor = materialTheme.getColorScheme(composer, themeKey).getPrimary();
            composer.startReplaceGroup(-2012310999);
            // The click wrapper is rebuilt only when onClick changed
            int onClickChanged = (29360128 & dirty) == 8388608 ? 1 : 0;
            Object cachedClick = composer.rememberedValue();
            if (onClickChanged != 0 || cachedClick == Composer.Companion.getEmpty()) {
                Function0 clickTarget = onClick2;
                cachedClick = new Function0() {
                    @Override
                    public final Object invoke() {
                        // The wrapper captures the onClick resolved at the time it was built,
                        // which is why it has to be rebuilt when onClick changes.
                        return FilledButtonKt.invokeOnClick(clickTarget);
                    }
                };
                composer.updateRememberedValue(cachedClick);
            }
            Function0 clickHandler = (Function0) cachedClick;
            composer.endReplaceGroup();
            // The theme's primary color is passed along with the remembered handler to the shared
            // clickable helper.
            androidx.compose.ui.Modifier clickable = ComposeUtilsKt.clickable(background, indicationColor, clickHandler);
            androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
            // The box aligns children to TopStart and does not propagate min constraints. The Text
            // child centers itself with align.
            MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            int boxHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, clickable);
            androidx.compose.ui.node.ComposeUiNode.Companion node = androidx.compose.ui.node.ComposeUiNode.Companion;
            Function0 boxFactory = node.getConstructor();
            if (!(composer.getApplier() instanceof Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a new layout node is created. Later passes reuse the existing
            // one.
            if (composer.getInserting()) {
                composer.createNode(boxFactory);
            } else {
                composer.useNode();
            }
            Composer boxUpdater = Updater.constructorImpl(composer);
            Updater.setImpl(boxUpdater, boxPolicy, node.getSetMeasurePolicy());
            Updater.setImpl(boxUpdater, boxLocals, node.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 boxSetHash = node.getSetCompositeKeyHash();
            // The composite key hash is pushed to the node only on insertion or when it differs
            // from the remembered one, which avoids redundant node updates.
            if (boxUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(boxUpdater.rememberedValue(), boxHash)) {
                boxUpdater.updateRememberedValue(boxHash);
                boxUpdater.apply(boxHash, boxSetHash);
            }
            Updater.setImpl(boxUpdater, boxModifier, node.getSetModifier());
            // The dirty slots are remapped into Text's flag layout: text moves from bits 4-6 to
            // 1-3, textColor from 13-15 to 7-9, fontSize stays at 10-12, and fontWeight moves from
            // 7-9 to 16-18. letterSpacing is passed in sp units.
            androidx.compose.material3.TextKt.Text(text2, androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE.align(androidx.compose.ui.Modifier.Companion, alignment.getCenter()), padding2), textColor, fontSize, null, fontWeight2, null, TextUnitKt.TextUnit(letterSpacing, androidx.compose.ui.unit.TextUnitType.Companion.getSp()), null, null, 0L, 0, false, 0, 0, null, null, composer, (dirty >> 3) & 14 | (dirty >> 6) & 896 | dirty & 7168 | (dirty << 9) & 458752, 0, 130896);
            // Closes the Box node opened by startReusableNode, so the Text stays its only child.
            composer.endNode();
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart captures the resolved values, with defaults already filled in, together
            // with the original changed and defaultMask rather than dirty.
            final androidx.compose.ui.Modifier restartModifier = modifier2;
            final String restartText = text2;
            final FontWeight restartFontWeight = fontWeight2;
            final long restartFontSize = fontSize;
            final long restartTextColor = textColor;
            final PaddingValues restartPadding = padding2;
            final float restartLetterSpacing = letterSpacing;
            final Function0 restartOnClick = onClick2;
            scope.updateScope((restartComposer, restartChanged) -> FilledButtonKt.invokeFilledButton(restartModifier, restartText, restartFontWeight, restartFontSize, restartTextColor, restartPadding, restartLetterSpacing, restartOnClick, changed, defaultMask, (Composer) restartComposer, (Integer) restartChanged));
        }
    }

    /**
     * Body of the default onClick. Clicking a button built with default arguments does nothing.
     */
    private static final Unit doNothing() {
        return Unit.INSTANCE;
    }

    /**
     * Runs the callback and adapts it to the Unit result the Function0 wrapper returns.
     */
    private static final Unit invokeOnClick(Function0 onClick) {
        onClick.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit invokeFilledButton(androidx.compose.ui.Modifier modifier, String text, FontWeight fontWeight, long fontSize, long textColor, PaddingValues padding, float letterSpacing, Function0 onClick, int changed, int defaultMask, Composer composer, int ignored) {
        // Bit 0 is set on the flags before they pass through UpdateChangedFlagsKt.updateChangedFlags.
        int updatedChanged = UpdateChangedFlagsKt.updateChangedFlags(changed | 1);
        // Because bit 0 is set, the re-invocation takes the reuse-defaults branch unless the
        // defaults were invalidated. The restart's own flag argument is ignored.
        FilledButton(modifier, text, fontWeight, fontSize, textColor, padding, letterSpacing, onClick, composer, updatedChanged, defaultMask);
        return Unit.INSTANCE;
    }
}
