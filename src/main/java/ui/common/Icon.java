/*
 * Draws a drawable resource as a tinted, optionally rotated image inside a circular box, and makes
 * the whole circle clickable when an onClick is given. iconContent builds the change bitfield for
 * its seven arguments and fills in defaults: the theme tint, a 40dp size, 9dp padding, no rotation
 * and no click. It then emits a Box-style layout node by hand whose only child is the Image. A
 * restart lambda registered at the end comes back through recomposeIcon and iconContent$lambda$2
 * with the resolved values.
 */
package ui.common;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.graphics.ColorFilter;

import kotlin.Unit;

import androidx.compose.runtime.Updater;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.UpdateChangedFlagsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function0;

/**
 * Composable that renders an icon from drawable resources.
 */
public abstract class Icon {

    /**
     * Called by the restart lambda; it only forwards to iconContent$lambda$2, and force is unused.
     */
    public static Unit recomposeIcon(int iconRes, androidx.compose.ui.Modifier modifier, long tint, float size,
            float padding, float rotation, Function0 onClick, int changed, int defaults, Composer composer, int force) {
        return iconContent$lambda$2(iconRes, modifier, tint, size, padding, rotation, onClick, changed, defaults,
                composer, force);
    }

    /**
     * Three flag bits per argument from bit 1: iconRes 1-3, modifier 4-6, tint 7-9, size 10-12,
     * padding 13-15, rotation 16-18, onClick 19-21. A group holds 6 for defaulted, 4 for changed
     * and 2 for unchanged, and bit i of defaults stands for argument i.
     */
    public static final void iconContent(int iconRes, androidx.compose.ui.Modifier modifier, long tint, float size,
            float padding, float rotation, Function0 onClick, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-273787637);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(iconRes) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        androidx.compose.ui.Modifier actualModifier;
        if (modifierDefault != 0) {
            dirty |= 48;
            // actualModifier takes the passed value on every branch here and only the flag
            // differs; the empty modifier is substituted later when the default bit is set.
            actualModifier = modifier;
        } else if ((changed & 48) == 0) {
            actualModifier = modifier;
            dirty |= restartComposer.changed(modifier) ? 32 : 16;
        } else {
            actualModifier = modifier;
        }
        if ((changed & 384) == 0) {
            // The tint default comes from the theme, so a defaulted tint is recorded as 128
            // (unchanged), and its group is cleared once the theme color is filled in.
            dirty |= (defaults & 4) == 0 && restartComposer.changed(tint) ? 256 : 128;
        }
        int sizeDefault = defaults & 8;
        if (sizeDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= restartComposer.changed(size) ? 2048 : 1024;
        }
        int paddingDefault = defaults & 16;
        if (paddingDefault != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= restartComposer.changed(padding) ? 16384 : 8192;
        }
        int rotationDefault = defaults & 32;
        if (rotationDefault != 0) {
            dirty |= 196608;
        } else if ((196608 & changed) == 0) {
            dirty |= restartComposer.changed(rotation) ? 131072 : 65536;
        }
        int onClickDefault = defaults & 64;
        if (onClickDefault != 0) {
            dirty |= 1572864;
        } else if ((1572864 & changed) == 0) {
            dirty |= restartComposer.changed(onClick) ? 1048576 : 524288;
        }
        Function0 actualOnClick;
        // The mask holds bit 0 and the low bit of each group; it equals 599186 only when every
        // argument is unchanged or defaulted and bit 0 is clear.
        if ((599187 & dirty) == 599186 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
            actualOnClick = onClick;
        } else {
            restartComposer.startDefaults();
            // On a restart with valid defaults, the passed values already hold the resolved
            // defaults and are kept as they are.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    // -897 clears bits 7-9, resetting the tint group to 0.
                    dirty &= -897;
                }
                actualOnClick = onClick;
            } else {
                if (modifierDefault != 0) {
                    actualModifier = androidx.compose.ui.Modifier.Companion;
                }
                if ((defaults & 4) != 0) {
                    // The default tint is read from the current MaterialTheme scheme through
                    // ColorKt.iconColor, so it follows the theme.
                    tint = app.ui.theme.ColorKt.iconColor(androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(restartComposer, androidx.compose.material3.MaterialTheme.$stable));
                    dirty &= -897;
                }
                if (sizeDefault != 0) {
                    // With the defaults, a 40dp box with 9dp padding leaves 22dp for the image.
                    size = androidx.compose.ui.unit.Dp.constructorImpl(40);
                }
                if (paddingDefault != 0) {
                    padding = androidx.compose.ui.unit.Dp.constructorImpl(9);
                }
                if (rotationDefault != 0) {
                    rotation = 0.0F;
                }
                if (onClickDefault != 0) {
                    // A null onClick leaves the icon with no clickable modifier at all.
                    actualOnClick = null;
                } else {
                    actualOnClick = onClick;
                }
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-273787637, dirty, -1, "com.selvator.contractioncounter.ui.common.Icon (Icon.kt:32)");
            }
            // Clipping comes before clickable, so the click indication is round; the touch area
            // also covers the padding, because padding is applied further in.
            androidx.compose.ui.Modifier iconModifier = androidx.compose.ui.draw.ClipKt.clip(actualModifier, RoundedCornerShapeKt.getCircleShape());
            restartComposer.startReplaceGroup(1733303905);
            if (actualOnClick != null) {
                restartComposer.startReplaceGroup(1733305486);
                // 3670016 masks bits 19-21, the onClick group. The wrapper is rebuilt only when
                // that group is 4 (a changed onClick) or when the slot is still empty; otherwise
                // the cached wrapper is reused.
                boolean onClickChanged = (3670016 & dirty) == 1048576;
                Object cachedClick = restartComposer.rememberedValue();
                if (onClickChanged || cachedClick == Composer.Companion.getEmpty()) {
                    final Function0 clickAction = actualOnClick;
                    // The wrapper captures the onClick from the composition that built it and is
                    // replaced whenever a new onClick is detected.
                    cachedClick = (Function0) () -> invokeIconClick(clickAction);
                    restartComposer.updateRememberedValue(cachedClick);
                }
                Function0 clickHandler = (Function0) cachedClick;
                restartComposer.endReplaceGroup();
                // Only the handler is supplied; the other clickable options keep their defaults.
                iconModifier = androidx.compose.foundation.ClickableKt.clickable$default(iconModifier, false, null, null, clickHandler, 7, null);
            }
            restartComposer.endReplaceGroup();
            // Padding wraps the size, so the inner box gets size minus twice the padding and the
            // total stays at size: with the defaults, 9dp on each side around a 22dp box makes
            // 40dp.
            androidx.compose.ui.Modifier sizedModifier = SizeKt.size(androidx.compose.foundation.layout.PaddingKt.padding(iconModifier, padding),
                    androidx.compose.ui.unit.Dp.constructorImpl(size - androidx.compose.ui.unit.Dp.constructorImpl(2 * padding)));
            // The node is measured like a Box aligned to the top start; since the Image fills it,
            // the alignment has no effect on where the image sits.
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            int compositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = ComposedModifierKt.materializeModifier(restartComposer, sizedModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.getConstructor();
            // invalidApplier is called when the composer's applier is not an Applier.
            if (!(restartComposer.getApplier() instanceof Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            // A new layout node is created on first insertion and reused on later compositions;
            // endNode below closes it on both paths.
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(nodeFactory);
            } else {
                restartComposer.useNode();
            }
            Composer updater = Updater.constructorImpl(restartComposer);
            Updater.setImpl(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.setImpl(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The composite key hash is written only when inserting or when it differs from the
            // remembered value.
            if (updater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setKeyHash);
            }
            Updater.setImpl(updater, materialized, nodeCompanion.getSetModifier());
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            // dirty & 14 passes the iconRes group as painterResource's own change flags.
            androidx.compose.ui.res.Painter painter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(iconRes, restartComposer, dirty & 14);
            // ColorFilter.tint with its default blend mode paints the drawable's shape in the
            // single tint color.
            ColorFilter colorFilter = ColorFilter.Companion.tint$default(ColorFilter.Companion, tint, 0, 2, null);
            // The image fills the inner box and is rotated by rotation degrees when drawn; the
            // rotation does not change the layout size.
            androidx.compose.foundation.ImageKt.Image(painter, "", androidx.compose.ui.draw.RotateKt.rotate(SizeKt.fillMaxSize$default(androidx.compose.ui.Modifier.Companion, 0.0F, 1, null), rotation), null, null,
                    0.0F, colorFilter, restartComposer, 48, 56);
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A null scope means there is nothing to restart, so no lambda is registered.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final androidx.compose.ui.Modifier finalModifier = actualModifier;
            final long finalTint = tint;
            final float finalSize = size;
            final float finalPadding = padding;
            final float finalRotation = rotation;
            // The captured values are the resolved ones, so a restart reuses the theme tint, sizes
            // and click target without recomputing them.
            final Function0 finalOnClick = actualOnClick;
            scope.updateScope((composerArg, force) -> recomposeIcon(iconRes, finalModifier, finalTint, finalSize, finalPadding,
                    finalRotation, finalOnClick, changed, defaults, (Composer) composerArg, (Integer) force));
        }
    }

    /**
     * Wraps onClick so the cached handler returns Unit.INSTANCE.
     */
    private static final Unit invokeIconClick(Function0 onClick) {
        // Called only through the cached wrapper, which is built only in the branch where onClick
        // is non-null.
        onClick.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit iconContent$lambda$2(int iconRes, androidx.compose.ui.Modifier modifier, long tint,
            float size, float padding, float rotation, Function0 onClick, int changed, int defaults, Composer composer,
            int force) {
        // Reruns iconContent with bit 0 added to the original changed flags, passed through
        // updateChangedFlags, and with the same defaults mask.
        iconContent(iconRes, modifier, tint, size, padding, rotation, onClick, composer, UpdateChangedFlagsKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

}
