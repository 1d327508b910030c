/*
 * Fills the screen with a surface-colored box and centers a column inside it, holding a 120dp
 * image above 18sp centered text. Both arguments are optional: a drawable resource and "No Data"
 * are the defaults. Like other composables here, it computes per-parameter change flags, skips
 * when nothing changed, and registers a restart lambda that reuses the resolved arguments.
 */
package ui.common;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;

import com.selvator.contractioncounter.R;

import kotlin.Unit;

import androidx.compose.runtime.Updater;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.UpdateChangedFlagsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;

public abstract class ToolsNoDataKt {
    /**
     * defaultMask bit 1 marks iconRes as defaulted and bit 2 marks text. Their flag slots are bits
     * 1-3 and 4-6.
     */
    public static final void ToolsNoData(int iconRes, String text, Composer parentComposer, final int changed, final int defaultMask) {
        int dirty = changed;
        Composer composer = parentComposer.startRestartGroup(-499135526);
        // Change flags per parameter: 4 = changed, 2 = unchanged or defaulted
        if ((changed & 6) == 0) {
            int iconFlags;
            // A defaulted icon counts as unchanged even if the passed id differs, because the
            // default drawable replaces it below.
            if ((defaultMask & 1) == 0 && composer.changed(iconRes)) {
                iconFlags = 4;
            } else {
                iconFlags = 2;
            }
            dirty = iconFlags | changed;
        }
        int textDefaulted = defaultMask & 2;
        String text2;
        if (textDefaulted != 0) {
            // Both bits (48) mark the text slot as defaulted.
            dirty |= 48;
            text2 = text;
        } else if ((changed & 48) == 0) {
            text2 = text;
            dirty |= composer.changed(text) ? 32 : 16;
        } else {
            text2 = text;
        }
        // 19 keeps bit 0 and the low bit of each slot. Icon 2 plus text 16 gives 18 and skips.
        // Icon 4 (changed) leaves only 16, so the function recomposes.
        if ((dirty & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            // This is a restart with valid defaults. The incoming values were resolved on the
            // previous pass, so they are not reset. -15 clears bits 1 to 3, the icon slot.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaultMask & 1) != 0) {
                    dirty &= -15;
                }
            } else {
                if ((defaultMask & 1) != 0) {
                    iconRes = R.drawable.shimmer_circle;
                    // The icon slot is cleared because the id now comes from a default rather than
                    // from the caller.
                    dirty &= -15;
                }
                if (textDefaulted != 0) {
                    text2 = "No Data";
                }
            }
            composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-499135526, dirty, -1, "com.selvator.contractioncounter.ui.common.ToolsNoData (ToolsNoData.kt:25)");
            }
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // The size modifier comes before the background, so the surface color covers the whole
            // screen.
            androidx.compose.ui.Modifier background = androidx.compose.foundation.BackgroundKt.background$default(SizeKt.fillMaxSize$default(modifierCompanion, 0.0f, 1, null),
                    androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, androidx.compose.material3.MaterialTheme.$stable).getSurface(), null, 2, null);
            androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
            // Outer box
            MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment.getCenter(), false);
            int boxHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, background);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 boxFactory = node.getConstructor();
            if (!(composer.getApplier() instanceof Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition the box node is created. Later passes reuse it.
            if (composer.getInserting()) {
                composer.createNode(boxFactory);
            } else {
                composer.useNode();
            }
            Composer boxUpdater = Updater.constructorImpl(composer);
            Updater.setImpl(boxUpdater, boxPolicy, node.getSetMeasurePolicy());
            Updater.setImpl(boxUpdater, boxLocals, node.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 boxSetHash = node.getSetCompositeKeyHash();
            // The key hash is written to the node only on insertion or when it changed.
            if (boxUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(boxUpdater.rememberedValue(), boxHash)) {
                boxUpdater.updateRememberedValue(boxHash);
                boxUpdater.apply(boxHash, boxSetHash);
            }
            Updater.setImpl(boxUpdater, boxModifier, node.getSetModifier());
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            // Inner column with icon and text
            MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), alignment.getStart(), composer, 0);
            int columnHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            // A bare Modifier, so the column wraps its content inside the centered box.
            androidx.compose.ui.Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            Function0 columnFactory = node.getConstructor();
            if (!(composer.getApplier() instanceof Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(columnFactory);
            } else {
                composer.useNode();
            }
            Composer columnUpdater = Updater.constructorImpl(composer);
            Updater.setImpl(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
            Updater.setImpl(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 columnSetHash = node.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(columnUpdater.rememberedValue(), columnHash)) {
                columnUpdater.updateRememberedValue(columnHash);
                columnUpdater.apply(columnHash, columnSetHash);
            }
            Updater.setImpl(columnUpdater, columnModifier, node.getSetModifier());
            androidx.compose.foundation.layout.ColumnScope columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            // painterResource receives the icon slot (dirty & 14). The image is sized to 120dp,
            // centered horizontally and given an empty content description.
            androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(iconRes, composer, dirty & 14), "", columnScope.align(SizeKt.size(modifierCompanion, androidx.compose.ui.unit.Dp.constructorImpl(120)), alignment.getCenterHorizontally()), null, null, 0.0f, null, composer, 48, 120);
            // (dirty >> 3) & 14 moves the text slot from bits 4-6 into Text's first slot. The text
            // spans the full column width with 24dp padding, and TextAlign.Center centers it.
            androidx.compose.material3.TextKt.Text(text2, androidx.compose.foundation.layout.PaddingKt.padding(SizeKt.fillMaxWidth$default(modifierCompanion, 0.0f, 1, null), androidx.compose.ui.unit.Dp.constructorImpl(24)), 0L, TextUnitKt.getSp(18), null, null, null, 0L, null, androidx.compose.ui.text.style.TextAlign.boxImpl(androidx.compose.ui.text.style.TextAlign.Companion.getCenter()), 0L, 0, false, 0, 0, null, null, composer, (dirty >> 3) & 14 | 0xc30, 0, 130548);
            // The two endNode calls close the column and then the box, matching the two
            // startReusableNode calls.
            composer.endNode();
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart captures the resolved icon id and text, so a restart keeps the defaults
            // already applied.
            int restartIcon = iconRes;
            String restartText = text2;
            scope.updateScope((restartComposer, restartChanged) -> invokeToolsNoData(restartIcon, restartText, changed, defaultMask, (Composer) restartComposer, (Integer) restartChanged));
        }
    }

    private static final Unit invokeToolsNoData(int iconRes, String text, int changed, int defaultMask, Composer composer, int ignored) {
        // Setting bit 0 sends the re-invocation down the reuse-defaults branch, and the restart
        // flag argument is ignored.
        ToolsNoData(iconRes, text, composer, UpdateChangedFlagsKt.updateChangedFlags(changed | 1), defaultMask);
        return Unit.INSTANCE;
    }
}
