/*
 * Draws a two-state switch on a Canvas: a rounded track whose color follows checked, and a
 * circular thumb whose horizontal position animates between the two ends. switchContent keeps no
 * checked state of its own. A tap calls onCheckedChange with the negated value, and the switch
 * moves only when the caller passes the new checked value back in. Sizes come from width and
 * height minus 8dp of padding on each side, and colors come from the MaterialTheme scheme. The
 * click handler and drawing object are cached in composer slots and rebuilt only when their inputs
 * change, and a restart lambda reruns switchContent through recomposeSwitch.
 */
package ui.common;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;

import androidx.compose.runtime.Updater;
import androidx.compose.runtime.UpdateChangedFlagsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.animation.core.AnimateAsStateKt;

import androidx.compose.ui.layout.MeasurePolicy;

import app.ui.theme.ColorKt;

import kotlin.jvm.functions.Function1;

/**
 * A toggle switch drawn on a canvas.
 */
public abstract class Switch {

    /**
     * Forwards the drawing values and a DrawScope to switchContent$lambda$12.
     */
    public static Unit drawSwitch(boolean checked, long checkedTrackColor, long uncheckedTrackColor, float width,
            float height, float canvasHeight, long checkedThumbColor, long uncheckedThumbColor, float thumbRadius,
            State thumbX, DrawScope drawScope) {
        return switchContent$lambda$12(checked, checkedTrackColor, uncheckedTrackColor, width, height, canvasHeight,
                checkedThumbColor, uncheckedThumbColor, thumbRadius, thumbX, drawScope);
    }

    /**
     * Forwards to the no-op used as the default onCheckedChange.
     */
    public static Unit ignoreCheckedChange(boolean checked) {
        return switchContent$lambda$14$0(checked);
    }

    /**
     * Restart entry; it forwards to switchContent$lambda$13, and force is unused.
     */
    public static Unit recomposeSwitch(boolean checked, Function1 onCheckedChange, float width, float height, int changed,
            int defaults, Composer composer, int force) {
        return switchContent$lambda$13(checked, onCheckedChange, width, height, changed, defaults, composer, force);
    }

    /**
     * Flags: checked in bits 1-3, onCheckedChange 4-6, width 7-9, height 10-12. A group holds 6
     * for defaulted, 4 for changed and 2 for unchanged, and defaults bits 0-3 mark the same four
     * arguments.
     */
    public static final void switchContent(boolean checked, Function1 onCheckedChange, float width, float height,
            Composer composer, int changed, int defaults) {
        int dirty = changed;
        // Opened here and closed by endRestartGroup below on both the skip path and the run path.
        Composer restartComposer = composer.startRestartGroup(-380822327);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(checked) ? 4 : 2) | changed;
        }
        int callbackDefault = defaults & 2;
        Function1 callback;
        if (callbackDefault != 0) {
            dirty |= 48;
            callback = onCheckedChange;
        } else if ((changed & 48) == 0) {
            callback = onCheckedChange;
            dirty |= restartComposer.changed(onCheckedChange) ? 32 : 16;
        } else {
            callback = onCheckedChange;
        }
        int widthDefault = defaults & 4;
        if (widthDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= restartComposer.changed(width) ? 256 : 128;
        }
        int heightDefault = defaults & 8;
        if (heightDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= restartComposer.changed(height) ? 2048 : 1024;
        }
        // 1171 holds bit 0 and the low bit of each of the four groups. The body is skipped only
        // when every argument is unchanged or defaulted, bit 0 is clear and the composer allows
        // skipping. There is no defaults group, so the defaults below are applied every time the
        // body runs.
        if ((dirty & 1171) == 1170 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (callbackDefault != 0) {
                restartComposer.startReplaceGroup(-125159010);
                Object cachedCallback = restartComposer.rememberedValue();
                // The default callback is created once, kept in its slot and reused on later
                // compositions.
                if (cachedCallback == Composer.Companion.getEmpty()) {
                    cachedCallback = (Function1) value -> ignoreCheckedChange((Boolean) value);
                    restartComposer.updateRememberedValue(cachedCallback);
                }
                callback = (Function1) cachedCallback;
                restartComposer.endReplaceGroup();
            }
            if (widthDefault != 0) {
                // The default size is 48dp by 36dp; after 8dp of padding on each side, the canvas
                // is 32dp by 20dp.
                width = androidx.compose.ui.unit.Dp.constructorImpl(48);
            }
            if (heightDefault != 0) {
                height = androidx.compose.ui.unit.Dp.constructorImpl(36);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-380822327, dirty, -1, "com.selvator.contractioncounter.ui.common.Switch (Switch.kt:29)");
            }
            androidx.compose.material3.MaterialTheme theme = androidx.compose.material3.MaterialTheme.INSTANCE;
            int themeKey = androidx.compose.material3.MaterialTheme.$stable;
            // The checked thumb uses the scheme's primary color; the other three colors come from
            // ColorKt helpers applied to the same scheme.
            long checkedThumbColor = theme.getColorScheme(restartComposer, themeKey).getPrimary();
            long uncheckedThumbColor = ColorKt.uncheckedThumbColor(theme.getColorScheme(restartComposer, themeKey));
            long checkedTrackColor = ColorKt.checkedTrackColor(theme.getColorScheme(restartComposer, themeKey));
            long uncheckedTrackColor = ColorKt.uncheckedTrackColor(theme.getColorScheme(restartComposer, themeKey));
            // The padding is applied on both sides of each axis, so 16dp is taken from width and
            // from height before converting to pixels.
            float padding = 8;
            float paddingDp = androidx.compose.ui.unit.Dp.constructorImpl(padding);
            androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) restartComposer.consume(CompositionLocalsKt.getLocalDensity());
            float sides = 2;
            float totalPadding = paddingDp * sides;
            // trackWidth and canvasHeight are in pixels, converted with the current density; with
            // the defaults they are 32dp and 20dp worth.
            float trackWidth = density.toPx(androidx.compose.ui.unit.Dp.constructorImpl(width - androidx.compose.ui.unit.Dp.constructorImpl(totalPadding)));
            float canvasHeight = ((androidx.compose.ui.unit.Density) restartComposer.consume(CompositionLocalsKt.getLocalDensity())).toPx(androidx.compose.ui.unit.Dp.constructorImpl(height - androidx.compose.ui.unit.Dp.constructorImpl(totalPadding)));
            // The thumb's diameter equals the canvas height; with the defaults the radius is 10dp.
            float thumbRadius = canvasHeight / sides;
            // The track is 1/1.4 of the canvas height, about 14.3dp by default, so the thumb
            // overhangs it. The animated thumb center heads to thumbRadius when unchecked and to
            // trackWidth - thumbRadius when checked, 10dp and 22dp by default, which keeps the
            // circle inside the canvas at both ends.
            float trackHeight = canvasHeight / 1.4F;
            // Animated horizontal center of the thumb
            State thumbOffset = AnimateAsStateKt.animateFloatAsState(checked ? trackWidth - thumbRadius : thumbRadius, null, 0.0F, null, null,
                    restartComposer, 0, 30);
            // The 20dp rounded shape clips the full width by height area before clickable, so the
            // indication follows the rounded outline.
            androidx.compose.ui.graphics.RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(androidx.compose.ui.unit.Dp.constructorImpl(20));
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier clipped = androidx.compose.ui.draw.ClipKt.clip(SizeKt.size(modifierCompanion, width, height), shape);
            restartComposer.startReplaceGroup(-125134407);
            int checkedFlags = dirty & 14;
            // The click handler captures both the callback and checked. It is rebuilt when the
            // callback group is 32 (changed) or the checked group is 4 (changed); otherwise the
            // cached handler is reused.
            boolean clickChanged = (dirty & 112) == 32 | checkedFlags == 4;
            Object cachedClick = restartComposer.rememberedValue();
            if (clickChanged || cachedClick == Composer.Companion.getEmpty()) {
                final Function1 clickCallback = callback;
                // A tap asks for the opposite of the checked value the handler was built with.
                cachedClick = (kotlin.jvm.functions.Function0) () -> switchContent$lambda$9$0(clickCallback, checked);
                restartComposer.updateRememberedValue(cachedClick);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) cachedClick;
            restartComposer.endReplaceGroup();
            // Padding comes after clickable, so the 8dp inset shrinks only the content, the
            // canvas, and not the touch area.
            androidx.compose.ui.Modifier clickable = androidx.compose.foundation.layout.PaddingKt.padding(
                    androidx.compose.foundation.ClickableKt.clickable$default(clipped, false, null, null, onClick, 7, null), androidx.compose.ui.unit.Dp.constructorImpl(padding));
            // Emits a Box-style layout node aligned top start; the Canvas inside fills the padded
            // area.
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            int compositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(restartComposer, clickable);
            androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 nodeFactory = nodeCompanion.getConstructor();
            if (!(restartComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            // The node is created on first insertion and reused afterwards; endNode below closes
            // it on both paths.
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
            // The key hash is stored when updater.getInserting() is true or when the stored value differs
            // from compositeKeyHash.
            if (updater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setKeyHash);
            }
            Updater.setImpl(updater, materialized, nodeCompanion.getSetModifier());
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            androidx.compose.ui.Modifier fillSize = SizeKt.fillMaxSize$default(modifierCompanion, 0.0F, 1, null);
            restartComposer.startReplaceGroup(1449076576);
            boolean checkedChanged;
            // checkedFlags equals 4 when the checked probe reported a new value; that joins the
            // draw-cache key because both drawn colors depend on checked.
            if (checkedFlags == 4) {
                checkedChanged = true;
            } else {
                checkedChanged = false;
            }
            // The drawing object is rebuilt when checked, any color, any derived size or the State
            // object itself changes. The State's current value is not a key, so animation frames
            // leave the cached object in place.
            boolean drawChanged = restartComposer.changed(checkedTrackColor) | checkedChanged
                    | restartComposer.changed(uncheckedTrackColor) | restartComposer.changed(trackWidth)
                    | restartComposer.changed(trackHeight) | restartComposer.changed(canvasHeight)
                    | restartComposer.changed(checkedThumbColor) | restartComposer.changed(uncheckedThumbColor)
                    | restartComposer.changed(thumbRadius) | restartComposer.changed(thumbOffset);
            Object cachedDraw = restartComposer.rememberedValue();
            if (drawChanged || cachedDraw == Composer.Companion.getEmpty()) {
                // The State is passed in rather than its current value, so the thumb position can
                // be read when drawing.
                cachedDraw = new SwitchCanvasDraw(checked, checkedTrackColor, uncheckedTrackColor, trackWidth,
                        trackHeight, canvasHeight, checkedThumbColor, uncheckedThumbColor, thumbRadius, thumbOffset);
                restartComposer.updateRememberedValue(cachedDraw);
            }
            Function1 onDraw = (Function1) cachedDraw;
            restartComposer.endReplaceGroup();
            // The Canvas fills the padded node and draws with the cached onDraw.
            androidx.compose.foundation.CanvasKt.Canvas(fillSize, onDraw, restartComposer, 6);
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final Function1 finalCallback = callback;
            final float finalWidth = width;
            final float finalHeight = height;
            // The restart reuses the resolved callback and sizes together with the original
            // changed and defaults flags.
            scope.updateScope((composerArg, force) -> recomposeSwitch(checked, finalCallback, finalWidth, finalHeight, changed,
                    defaults, (Composer) composerArg, (Integer) force));
        }
    }

    /**
     * Default onCheckedChange: it ignores the value it receives, so taps have no effect unless a
     * callback is passed.
     */
    private static final Unit switchContent$lambda$14$0(boolean initialChecked) {
        return Unit.INSTANCE;
    }

    /**
     * checked is the value captured when the handler was built, which is why checked is one of the
     * handler's cache keys.
     */
    private static final Unit switchContent$lambda$9$0(Function1 onCheckedChange, boolean checked) {
        onCheckedChange.invoke(!checked);
        return Unit.INSTANCE;
    }

    /**
     * Draws in the DrawScope's pixel units: width and height size the track, canvasHeight is the
     * full canvas height, and thumbX holds the thumb's center x.
     */
    private static final Unit switchContent$lambda$12(boolean checked, long checkedTrackColor, long uncheckedTrackColor,
            float width, float height, float canvasHeight, long checkedThumbColor, long uncheckedThumbColor,
            float thumbRadius, State thumbX, DrawScope drawScope) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        // Both colors switch at once with checked; only the thumb's position animates.
        long trackColor = checked ? checkedTrackColor : uncheckedTrackColor;
        float cornerRadius = 10;
        // Track corners use a 10dp radius on both axes, converted with the scope's density.
        long corner = androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(drawScope.toPx(androidx.compose.ui.unit.Dp.constructorImpl(cornerRadius)), drawScope.toPx(androidx.compose.ui.unit.Dp.constructorImpl(cornerRadius)));
        long trackSize = androidx.compose.ui.geometry.SizeKt.Size(width, height);
        float half = 2;
        // The track starts at x = 0 and is centered vertically, with its top at half the gap
        // between the canvas and track heights: a 20 px canvas with a 14.3 px track puts the top
        // at about 2.86 px.
        DrawScope.drawRoundRect$default(drawScope, trackColor, androidx.compose.ui.geometry.OffsetKt.Offset(0.0F, (canvasHeight - height) / half), trackSize, corner, null, 0.0F,
                null, 0, 240, null);
        // The thumb sits on the canvas midline at the animated x, whose value is read from the
        // State at draw time.
        DrawScope.drawCircle$default(drawScope, checked ? checkedThumbColor : uncheckedThumbColor, thumbRadius,
                androidx.compose.ui.geometry.OffsetKt.Offset(((Number) thumbX.getValue()).floatValue(), canvasHeight / half), 0.0F, null, null, 0, 120,
                null);
        return Unit.INSTANCE;
    }

    private static final Unit switchContent$lambda$13(boolean checked, Function1 onCheckedChange, float width, float height,
            int changed, int defaults, Composer composer, int force) {
        // Reruns switchContent with bit 0 added to the original changed flags, passed through
        // updateChangedFlags, and with the same defaults mask.
        switchContent(checked, onCheckedChange, width, height, composer, UpdateChangedFlagsKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

}
