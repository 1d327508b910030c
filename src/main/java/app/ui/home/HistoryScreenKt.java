/*
 * Builds the contraction history screen. HistoryScreen remembers a ContractionViewModel and a
 * nullable selection state. It shows either the empty-history placeholder or
 * ContractionsHistoryScreenInternal, and it shows a confirm dialog while the selection is
 * non-null. ContractionsHistoryScreenInternal draws a fixed header row, a spacer and a LazyColumn
 * whose items are HistoryItem lambdas produced by buildHistoryList, and HistoryItem and
 * HistoryItemDetails call back in through DisplayTableSubHeader and DisplayTableRow. Taps flow
 * through onItemSelected to viewModel.toggleExpanded. Long presses flow through
 * onItemDeleteRequest into the selection state, and the dialog's confirm passes that state's value
 * to viewModel.deleteSession.
 */
package app.ui.home;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import app.res.DrawableIds;
import app.res.StringIds;
import app.transfer.RateUsDialogKt;
import app.ui.theme.ColorKt;
import ui.common.Icon;
import ui.common.MaterialDialogKt;
import ui.common.ToolsNoDataKt;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.material3.DividerKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.UpdateChangedFlagsKt;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.text.style.TextAlign;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Alignment;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;

import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Screen listing contraction groups as collapsible tables, with a delete confirmation dialog and a
 * rate prompt. The private functions share one convention: $changed packs per-argument flags in
 * 3-bit slots (first argument in bits 1-3, second in bits 4-6, third in bits 7-9) plus bit 0. Each
 * function ends by handing the scope returned by endRestartGroup() a lambda that calls its ...Update twin, when
 * that scope is not null.
 */
public abstract class HistoryScreenKt {

    // region Sub Functions

    private static void RowItem(final RowScope $this$RowItem, final String text, Composer composer, int $changed) {

        // One centered table cell, given an equal share of the row's width by weight 1. TableRow
        // calls it three times per row with flags 6, which sets both low bits of the receiver's
        // slot, so only text is compared below.
        int $changed2 = $changed;
        Composer $composer = composer.startRestartGroup(621273000);

        if (($changed & 6) == 0) {

            $changed2 |= $composer.changed($this$RowItem) ? 4 : 2;
        }

        if (($changed & 0x30) == 0) {

            // The changed() result sets 32 for a different text and 16 for the same one. For
            // example, called with 6 and an unchanged text, $changed2 is 6 | 16 = 22, and 22 & 19
            // = 18, so the body is skipped when skipping is allowed.
            $changed2 |= $composer.changed(text) ? 32 : 16;
        }

        // 19 is 0x13: bit 0 plus the low two bits of each slot. The body is skipped only when the
        // result is 18 (2 | 16) and getSkipping() is true. That means both arguments hold the 2/16 values
        // from the checks above and bit 0 is clear.
        if (($changed2 & 19) != 18 || !$composer.getSkipping()) {

            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(621273000, $changed2, -1, "com.example.contractioncounter.ui.home.RowItem (HistoryScreen.kt:165)");

            // Weight 1 with fill left at its default (mask 2), so each of the three cells gets a
            // third of the row.
            final Modifier modifier = RowScope.weight$default($this$RowItem, Modifier.Companion, 1.0F, false, 2, null);
            final int alignment = TextAlign.Companion.getCenter();

            // $changed2 >> 3 & 14 moves text's slot (bits 4-6) into the first slot Text reads
            // (bits 1-3); a changed text gives 32, which shifts to 4. 3072 sets bits 10-11, the
            // slot of the fourth argument, which is the constant 16 sp font size.
            TextKt.Text(text, modifier, 0, TextUnitKt.getSp(16), null, null, null, 0, null, TextAlign.boxImpl(alignment), 0, 0, false, 0, 0, null, null, $composer, $changed2 >> 3 & 14 | 3072, 0, 130548);

            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        } else {

            $composer.skipToGroupEnd();
        }

        // When the returned scope is non-null, it keeps the restart lambda below, which runs
        // RowItem again with the same receiver, text and original flags.
        ScopeUpdateScope scope = $composer.endRestartGroup();

        if (scope == null) return;
        scope.updateScope((composer1, changed2) -> RowItemUpdate($this$RowItem, text, $changed, composer1, changed2));
    }

    private static Unit RowItemUpdate(RowScope $this$RowItem, String text, int $changed, Composer composer, int changed2) {

        // ORing 1 into the saved flags sets bit 0, which fails the == 18 test and so forces the
        // body to run on a restart.
        RowItem($this$RowItem, text, composer, UpdateChangedFlagsKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws the fixed column header: a Row with 13 dp vertical padding holding three equally
     * weighted HeaderItem cells, and padding$default mask 1 leaves the horizontal padding at its
     * default. It takes no arguments, so only the whole of $changed is tested. The 0 passed from
     * ContractionsHistoryScreenInternal lets it skip, while a restart passes 1 and forces it to
     * run.
     */
    private static void TableHeader(Composer composer, int $changed) {

        Composer $composer = composer.startRestartGroup(576222513);

        final int $changed2 = $changed;

        if ($changed != 0 || !$composer.getSkipping()) {

            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(576222513, $changed2, -1, "com.example.contractioncounter.ui.home.TableHeader (HistoryScreen.kt:117)");

            // Same theme color getSurface() as TableRow and TableSubHeader, so all bars of the table share
            // one background.
            final Modifier modifier = PaddingKt.padding$default(BackgroundKt.background$default(Modifier.Companion, MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable).getSurface(), null, 2, null), 0.0F, Dp.constructorImpl(13), 1, null);

            final Arrangement.Horizontal horizontal = Arrangement.INSTANCE.getStart();

            final Alignment.Vertical alignment = Alignment.Companion.getTop();

            final MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(horizontal, alignment, $composer, 0);

            final int currentValue = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            final CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            final Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer, modifier);

            final ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;

            Function0 nodeFactory = nodeCompanion.getConstructor();

            // This node block is repeated for every Row and Column in these files. The order is:
            // policy, locals, the updateRememberedValue/apply pair when getInserting() is true or the
            // stored value differs from currentValue, then the modifier. It ends with a matching
            // endNode().
            if (!($composer.getApplier() instanceof Applier)) ComposablesKt.invalidApplier();

            $composer.startReusableNode();

            if ($composer.getInserting()) $composer.createNode(nodeFactory);
            else $composer.useNode();

            Composer updater = Updater.constructorImpl($composer);
            Updater.setImpl(updater, rowPolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.setImpl(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());

            Function2 setCompositeKeyHash;
            setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();

            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentValue)) {

                updater.updateRememberedValue(currentValue);

                updater.apply(currentValue, setCompositeKeyHash);
            }

            Updater.setImpl(updater, materializedModifier, nodeCompanion.getSetModifier());

            final RowScopeInstance $this$TableHeader = RowScopeInstance.INSTANCE;

            // Flags 6 set both low bits of the receiver's slot, so HeaderItem calls changed() only
            // on the text. The three headers appear left to right in this order.
            HistoryScreenKt.HeaderItem($this$TableHeader, StringResources_androidKt.stringResource(StringIds.headerFirstColumn, $composer, 0), $composer, 6);
            HistoryScreenKt.HeaderItem($this$TableHeader, StringResources_androidKt.stringResource(StringIds.headerSecondColumn, $composer, 0), $composer, 6);
            HistoryScreenKt.HeaderItem($this$TableHeader, StringResources_androidKt.stringResource(StringIds.headerThirdColumn, $composer, 0), $composer, 6);

            // Closes the Row opened by startReusableNode() above.
            $composer.endNode();

            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        } else {

            $composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope == null) return;

        scope.updateScope((composer1, changed2) -> TableHeaderUpdate($changed, composer1, changed2));
    }

    private static Unit TableHeaderUpdate(int $changed, Composer composer, int changed2) {
        // On a restart, $changed | 1 makes $changed non-zero, so the body runs.
        TableHeader(composer, UpdateChangedFlagsKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws one data row: a thin divider followed by a Column whose single Row holds the time,
     * contraction and rest cells. With one argument, only bits 0-1 matter in the skip test. A 2
     * from changed(row) returning false, with bit 0 clear, allows a skip. DisplayTableRow is
     * called with 0, so changed(row) runs on every call.
     */
    private static void TableRow(final ContractionViewModel.ContractionTableRow row, Composer $composer, int $changed) {
        int $changed2 = $changed;
        final Composer restartComposer = $composer.startRestartGroup(-791271414);

        if (($changed & 6) == 0) {

            $changed2 |= restartComposer.changed(row) ? 4 : 2;
        }

        if (($changed2 & 3) != 2 || !restartComposer.getSkipping()) {

            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-791271414, $changed2, -1, "com.example.contractioncounter.ui.home.TableRow (HistoryScreen.kt:153)");

            // A 0.5 dp divider in the theme's divider color. Mask 1 leaves only the modifier at
            // its default, and flag 48 sets the low bits of the thickness slot. It is emitted
            // before the Column, so it sits above the row in the parent layout.
            DividerKt.HorizontalDivider(null, Dp.constructorImpl((float) 0.5), ColorKt.dividerColor(MaterialTheme.INSTANCE.getColorScheme(restartComposer, MaterialTheme.$stable)), restartComposer, 48, 1);
            final Modifier modifier = Modifier.Companion;
            final Arrangement arrangement = Arrangement.INSTANCE;

            final Arrangement.Vertical vertical = arrangement.getTop();
            final Alignment.Companion alignment = Alignment.Companion;
            final MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(vertical, alignment.getStart(), restartComposer, 0);
            final int currentValue = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            final CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            final Modifier currentComposedModifier = ComposedModifierKt.materializeModifier(restartComposer, modifier);
            final ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;


            Function0 nodeFactory = nodeCompanion.getConstructor();

            if (!(restartComposer.getApplier() instanceof Applier)) ComposablesKt.invalidApplier();

            restartComposer.startReusableNode();

            if (restartComposer.getInserting()) {
                restartComposer.createNode(nodeFactory);
            } else {
                restartComposer.useNode();
            }

            final Composer updater = Updater.constructorImpl(restartComposer);
            Updater.setImpl(updater, columnPolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.setImpl(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());

            Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentValue)) {

                updater.updateRememberedValue(currentValue);
                updater.apply(currentValue, setCompositeKeyHash);
            }

            Updater.setImpl(updater, currentComposedModifier, nodeCompanion.getSetModifier());
            final ColumnScopeInstance $this$Column = ColumnScopeInstance.INSTANCE;

            // The surface background and 9 dp vertical padding go on the inner Row, while the
            // outer Column uses the plain modifier.
            final Modifier rowModifier = PaddingKt.padding$default(BackgroundKt.background$default(modifier, MaterialTheme.INSTANCE.getColorScheme(restartComposer, MaterialTheme.$stable).getSurface(), null, 2, null), 0.0F, Dp.constructorImpl(9), 1, null);

            final Arrangement.Horizontal horizontal = arrangement.getStart();

            final MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(horizontal, alignment.getTop(), restartComposer, 0);
            final int currentValue2 = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            final CompositionLocalMap rowLocalMap = restartComposer.getCurrentCompositionLocalMap();

            final Modifier currentComposedModifier2 = ComposedModifierKt.materializeModifier(restartComposer, rowModifier);
            Function0 rowNodeFactory = nodeCompanion.getConstructor();

            if (!(restartComposer.getApplier() instanceof Applier)) ComposablesKt.invalidApplier();

            // A second node opened inside the Column, with its own measure policy, updater and
            // key-hash check.
            restartComposer.startReusableNode();

            if (restartComposer.getInserting()) {
                restartComposer.createNode(rowNodeFactory);
            } else {
                restartComposer.useNode();
            }

            final Composer rowUpdater = Updater.constructorImpl(restartComposer);
            Updater.setImpl(rowUpdater, rowPolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.setImpl(rowUpdater, rowLocalMap, nodeCompanion.getSetResolvedCompositionLocals());

            Function2 setRowKeyHash = nodeCompanion.getSetCompositeKeyHash();

            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), currentValue2)) {

                rowUpdater.updateRememberedValue(currentValue2);
                rowUpdater.apply(currentValue2, setRowKeyHash);
            }

            Updater.setImpl(rowUpdater, currentComposedModifier2, nodeCompanion.getSetModifier());
            final RowScopeInstance $this$Row = RowScopeInstance.INSTANCE;
            // Each cell is a RowItem with flags 6, and the three strings come straight from the
            // row object.
            HistoryScreenKt.RowItem($this$Row, row.getTime(), restartComposer, 6);
            HistoryScreenKt.RowItem($this$Row, row.getContraction(), restartComposer, 6);
            HistoryScreenKt.RowItem($this$Row, row.getRest(), restartComposer, 6);

            // The first endNode() closes the Row and the second closes the Column. They must come
            // in this order to match the two startReusableNode() calls.
            restartComposer.endNode();
            restartComposer.endNode();

            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        } else {

            restartComposer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = restartComposer.endRestartGroup();

        if (scope == null) return;
        // The restart lambda captures the caller's $changed, not $changed2, so the changed()
        // checks are made again on a restart.
        scope.updateScope((composer1, changed2) -> TableRowUpdate(row, $changed, composer1, changed2));
    }

    private static Unit TableRowUpdate(ContractionViewModel.ContractionTableRow row, int $changed, Composer composer, int changed2) {
        TableRow(row, composer, UpdateChangedFlagsKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws a group's title bar: a vertically centered Row with the title taking the remaining
     * width and an expand/collapse icon at the end. Bits 0 and 1 of $default mark text or selected
     * as omitted. An omitted argument gets static flags (6 or 0x30) instead of a changed() call,
     * and an omitted selected is read as false.
     */
    private static void TableSubHeader(String text, boolean selected, Composer $composer, int $changed, int $default) {

        int $changed2 = $changed;
        final Composer restartComposer = $composer.startRestartGroup(1109603998);

        if (($default & 1) != 0) {

            $changed2 |= 6;
        } else if (($changed & 6) == 0) {

            $changed2 |= restartComposer.changed(text) ? 4 : 2;
        }

        if (($default & 2) != 0) {

            $changed2 |= 0x30;

        } else if (($changed & 0x30) == 0) {

            $changed2 |= restartComposer.changed(selected) ? 32 : 16;
        }

        // Same skip rule as RowItem: 0x13 keeps bit 0 and the low two bits of both slots, and 18
        // means both arguments compared unchanged.
        if (($changed2 & 0x13) != 18 || !restartComposer.getSkipping()) {

            // The default is applied inside the body, after the skip test, so a skipped run never
            // needs it. For example, $default = 2 sets selected to false whatever value was
            // passed.
            if (($default & 2) != 0) selected = false;
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(1109603998, $changed2, -1, "com.example.contractioncounter.ui.home.TableSubHeader (HistoryScreen.kt:131)");

            final Modifier modifier = Modifier.Companion;

            MaterialTheme theme = MaterialTheme.INSTANCE;
            int themeBits = MaterialTheme.$stable;


            // The background comes before the 16 dp padding on all four sides, so the surface
            // color also fills the padded area.
            Modifier paddedModifier = PaddingKt.padding(BackgroundKt.background$default(modifier, theme.getColorScheme(restartComposer, themeBits).getSurface(), null, 2, null), Dp.constructorImpl(16));
            final Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
            final Arrangement.Horizontal horizontal = Arrangement.INSTANCE.getStart();
            final MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(horizontal, alignment, restartComposer, 48);
            final int currentValue = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            final CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            final Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartComposer, paddedModifier);
            final ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.getConstructor();
            if (!(restartComposer.getApplier() instanceof Applier)) ComposablesKt.invalidApplier();

            restartComposer.startReusableNode();

            if (restartComposer.getInserting()) restartComposer.createNode(nodeFactory);

            else restartComposer.useNode();

            Composer updater = Updater.constructorImpl(restartComposer);
            Updater.setImpl(updater, rowPolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.setImpl(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();

            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentValue)) {

                updater.updateRememberedValue(currentValue);

                updater.apply(currentValue, setCompositeKeyHash);
            }

            Updater.setImpl(updater, materializedModifier, nodeCompanion.getSetModifier());

            final RowScopeInstance $this$TableSubHeader = RowScopeInstance.INSTANCE;

            final Modifier weighted = RowScope.weight$default($this$TableSubHeader, modifier, 1.0F, false, 2, null);
            long fontSize = TextUnitKt.getSp(15);
            long lineHeight = TextUnitKt.getSp(19);

            // Semi-bold 15 sp text with a 19 sp line height. $changed2 & 14 passes text's own
            // slot, which is already in bits 1-3. 199680 is 0x30C00, which sets the low bits of
            // the fontSize slot (bits 10-11) and the fontWeight slot (bits 16-17). The second flag
            // word, 6, does the same for lineHeight, the first argument that word covers.
            TextKt.Text(text, weighted, 0, fontSize, null, FontWeight.Companion.getSemiBold(), null, 0, null, null, lineHeight, 0, false, 0, 0, null, null, restartComposer, $changed2 & 14 | 199680, 6, 130004);

            // The drawable flips with selected, so the icon follows the same flag that shows or
            // hides the group's rows.
            Icon.iconContent(selected ? DrawableIds.iconExpanded : DrawableIds.iconCollapsed, null, ColorKt.iconColor(theme.getColorScheme(restartComposer, themeBits)), Dp.constructorImpl(12), Dp.constructorImpl(0), 0.0F, null, restartComposer, 27648, 98);
            restartComposer.endNode();

            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        } else {

            restartComposer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = restartComposer.endRestartGroup();

        if (scope == null) return;
        // Copied into a final local for the lambda because selected may have been reassigned
        // above. The restart passes the same $default, so the default is applied again.
        final boolean finalSelected = selected;
        scope.updateScope((composer1, changed2) -> TableSubHeaderUpdate(text, finalSelected, $changed, $default, composer1, changed2));
    }

    private static Unit TableSubHeaderUpdate(String text, boolean selected, int $changed, int $default, Composer composer, int changed2) {
        TableSubHeader(text, selected, composer, UpdateChangedFlagsKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    // Entry points used by the list item classes
    public static final void DisplayTableRow(ContractionViewModel.ContractionTableRow row, Composer composer, int $changed) {
        // Passes the flags through unchanged; HistoryItemDetails passes 0, so TableRow compares
        // row itself.
        TableRow(row, composer, $changed);
    }

    public static final void DisplayTableSubHeader(String text, boolean selected, Composer composer, int $changed, int $default) {
        // HistoryItem calls this with $changed and $default both 0, so both arguments are compared
        // and neither default applies.
        TableSubHeader(text, selected, composer, $changed, $default);
    }


    /**
     * Same cell layout as RowItem: weight 1 and centered 16 sp text. TableHeader calls it with
     * flags 6 and a string resource.
     */
    private static void HeaderItem(final RowScope $this$HeaderItem, final String text, Composer $composer, int $changed) {

        int $changed2 = $changed;
        Composer restartComposer = $composer.startRestartGroup(285906889);

        if (($changed & 6) == 0) {

            $changed2 |= restartComposer.changed($this$HeaderItem) ? 4 : 2;
        }

        if (($changed & 0x30) == 0) {

            $changed2 |= restartComposer.changed(text) ? 32 : 16;
        }

        if (($changed2 & 0x13) != 18 || !restartComposer.getSkipping()) {

            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(285906889, $changed2, -1, "com.example.contractioncounter.ui.home.HeaderItem (HistoryScreen.kt:126)");

            final Modifier modifier = RowScope.weight$default($this$HeaderItem, Modifier.Companion, 1.0F, false, 2, null);
            final int alignment = TextAlign.Companion.getCenter();

            // Same flag remapping as RowItem's Text call: text's slot shifts down into Text's
            // first slot, and 3072 marks the font size slot.
            TextKt.Text(text, modifier, 0, TextUnitKt.getSp(16), null, null, null, 0, null, TextAlign.boxImpl(alignment), 0, 0, false, 0, 0, null, null, restartComposer, $changed2 >> 3 & 14 | 3072, 0, 130548);

            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        } else {

            restartComposer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = restartComposer.endRestartGroup();

        if (scope == null) return;
        scope.updateScope((composer1, changed2) -> HeaderItemUpdate($this$HeaderItem, text, $changed, composer1, changed2));
    }

    private static Unit HeaderItemUpdate(RowScope $this$HeaderItem, String text, int $changed, Composer composer, int changed2) {
        HeaderItem($this$HeaderItem, text, composer, UpdateChangedFlagsKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    // endregion

    private static void ContractionsHistoryScreenInternal(final ContractionViewModel.UiState ui, Function1<Integer, Unit> onItemSelected, Function1<Integer, Unit> onItemDeleteRequest, Composer $composer, int changed, final int changed2) {

        // Keeps the caller's flags for the restart lambda, because changed is widened below.
        // changed2 is the defaults mask: bit 0 for ui, bit 1 for onItemSelected and bit 2 for
        // onItemDeleteRequest.
        final int $changed = changed;
        Composer restartComposer = $composer.startRestartGroup(1494090231);

        if ((changed2 & 1) != 0) {

            // A set bit 0 only marks ui's slot as static and skips changed(ui); ui itself is not
            // replaced.
            changed |= 6;
        } else if ((changed & 6) == 0) {

            changed |= restartComposer.changed(ui) ? 4 : 2;
        }

        if ((changed2 & 2) != 0) {

            changed |= 0x30;
        } else if ((changed & 0x30) == 0) {

            changed |= restartComposer.changed(onItemSelected) ? 32 : 16;
        }

        if ((changed2 & 4) != 0) {

            changed |= 0x180;
        } else if ((changed & 0x180) == 0) {

            changed |= restartComposer.changed(onItemDeleteRequest) ? 256 : 128;
        }

        // 0x93 keeps bit 0 and the low bit pair that each slot can hold. For example, from
        // HistoryScreen with ui and onItemSelected unchanged, changed is 2 | 16 | 384 = 402, and
        // 402 & 0x93 = 146, so the body can be skipped.
        if (((changed & 0x93) != 146) || !restartComposer.getSkipping()) {

            // Omitted callbacks are replaced by no-op lambdas remembered once, so their identity
            // stays the same across runs. Their slots hold 0x30 or 0x180, which never match the 32
            // or 256 that listChanged looks for.
            if ((changed2 & 2) != 0) {

                restartComposer.startReplaceGroup(1472854222);
                Object rememberedSelect = restartComposer.rememberedValue();

                if (rememberedSelect == Composer.Companion.getEmpty()) {

                    rememberedSelect = (Function1<Integer, Unit>) (position) -> HistoryScreenKt.defaultIndexCallbackUnit((int) position);
                    restartComposer.updateRememberedValue(rememberedSelect);
                }

                onItemSelected = (Function1<Integer, Unit>) rememberedSelect;

                restartComposer.endReplaceGroup();
            }

            if ((changed2 & 0x4) != 0) {

                restartComposer.startReplaceGroup(1472855278);
                Object rememberedDeleteRequest = restartComposer.rememberedValue();

                if (rememberedDeleteRequest == Composer.Companion.getEmpty()) {

                    rememberedDeleteRequest = (Function1<Integer, Unit>) (position) -> HistoryScreenKt.defaultIndexAction((int) position);
                    restartComposer.updateRememberedValue(rememberedDeleteRequest);
                }

                onItemDeleteRequest = (Function1<Integer, Unit>) rememberedDeleteRequest;

                restartComposer.endReplaceGroup();
            }

            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(1494090231, changed, -1, "com.example.contractioncounter.ui.home.ContractionsHistoryScreenInternal (HistoryScreen.kt:76)");

            final Modifier modifier = Modifier.Companion;
            final Arrangement arrangement = Arrangement.INSTANCE;
            final Arrangement.Vertical vertical = arrangement.getTop();
            final Alignment.Horizontal alignment = Alignment.Companion.getStart();

            final MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(vertical, alignment, restartComposer, 0);
            final int currentValue = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            final CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            final Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartComposer, modifier);
            final ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;

            Function0 nodeFactory = nodeCompanion.getConstructor();
            if (!(restartComposer.getApplier() instanceof Applier)) ComposablesKt.invalidApplier();

            restartComposer.startReusableNode();

            if (restartComposer.getInserting()) restartComposer.createNode(nodeFactory);
            else restartComposer.useNode();

            Composer updater = Updater.constructorImpl(restartComposer);
            Updater.setImpl(updater, columnPolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.setImpl(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();

            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentValue)) {
                updater.updateRememberedValue(currentValue);
                updater.apply(currentValue, setCompositeKeyHash);
            }

            Updater.setImpl(updater, materializedModifier, nodeCompanion.getSetModifier());
            final ColumnScopeInstance $this$Column = ColumnScopeInstance.INSTANCE;

            // Header row first, then a 12 dp spacer, then the list. The header is outside the
            // LazyColumn, so it stays in place while the list scrolls.
            HistoryScreenKt.TableHeader(restartComposer, 0);
            final Modifier spacerModifier = SizeKt.height(modifier, Dp.constructorImpl(12));

            SpacerKt.Spacer(spacerModifier, restartComposer, 6);

            // The list builder is rebuilt when listChanged is true. The slot tests look for 32 and 256,
            // the values stored above for a changed callback. HistoryScreen passes 384 (0x180), so
            // (384 & 0x380) is 384, never 256, and onItemDeleteRequest alone never triggers a
            // rebuild from that caller.
            restartComposer.startReplaceGroup(2003222136);
            boolean listChanged = restartComposer.changed(ui) | ((changed & 0x380) == 256) | ((changed & 0x70) == 32);
            Object rememberedList = restartComposer.rememberedValue();

            if ((listChanged || rememberedList == Composer.Companion.getEmpty())) {

                // Copied to final locals because the parameters were reassigned above, and a Java
                // lambda may only capture effectively final variables.
                final Function1<Integer, Unit> deleteCallback = onItemDeleteRequest;
                final Function1<Integer, Unit> selectCallback = onItemSelected;
                // The builder reads the captured ui each time LazyColumn runs it.
                rememberedList = (Function1<LazyListScope, Unit>) (scope) -> buildHistoryList(ui, deleteCallback, selectCallback, scope);

                restartComposer.updateRememberedValue(rememberedList);
            }

            final Function1<LazyListScope, Unit> listContent = (Function1<LazyListScope, Unit>) rememberedList;
            restartComposer.endReplaceGroup();
            // Mask 255 leaves all eight leading parameters at their defaults, so only the content
            // builder is supplied.
            LazyDslKt.LazyColumn(null, null, null, false, null, null, null, false, listContent, restartComposer, 0, 255);
            // Closes the Column that holds the header, the spacer and the list.
            restartComposer.endNode();

            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        } else {

            restartComposer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope == null) return;
        // Captured after the defaults were resolved. The restart also passes changed2, so an
        // omitted callback is resolved again to its remembered no-op.
        final Function1<Integer, Unit> finalOnItemSelected = onItemSelected;
        final Function1<Integer, Unit> finalOnItemDeleteRequest = onItemDeleteRequest;
        scope.updateScope((composer1, updateChanged) -> ContractionsHistoryScreenUpdate(ui, finalOnItemSelected, finalOnItemDeleteRequest, $changed, changed2, composer1, updateChanged));

    }

    /**
     * No-op default for an omitted onItemSelected; it ignores the position.
     */
    private static Unit defaultIndexCallbackUnit(int index) {
        return Unit.INSTANCE;
    }

    /**
     * No-op default for an omitted onItemDeleteRequest; it ignores the value passed.
     */
    private static Unit defaultIndexAction(int index) {
        return Unit.INSTANCE;
    }

    // Adds one lazy item per contraction group, keyed by the group's title
    private static Unit buildHistoryList(ContractionViewModel.UiState ui, Function1 onItemDeleteRequest, Function1 onItemSelected, LazyListScope $this$LazyColumn) {
        // Null means no group is selected, and every item gets selected false.
        Integer selectedIndex = ui.getSelectedIndex();
        List groups = ui.getGroups();
        // For example, a list of 3 groups with selectedIndex 1 produces three items, and only the
        // second is selected.
        int size = ((Collection) groups).size();
        for (int index = 0; index < size; index++) {
            boolean selected = selectedIndex != null && index == selectedIndex.intValue();
            ContractionViewModel.ContractionGroup group = (ContractionViewModel.ContractionGroup) groups.get(index);
            String title = group.getHeader();
            // The title is the item key, so headers must be distinct within one list. contentType
            // is left at its default (mask 2), and the composable lambda's key matches the one
            // renderGroup traces with. onItemDeleteRequest fills HistoryItem's onGroupSelected
            // slot, which receives the session id.
            LazyListScope.item$default($this$LazyColumn, title, null,
                    ComposableLambdaKt.composableLambdaInstance(1034299811, true, new HistoryItem(onItemDeleteRequest, group, onItemSelected, index, title, selected, groups)), 2, null);
        }
        return Unit.INSTANCE;
    }

    private static Unit ContractionsHistoryScreenUpdate(ContractionViewModel.UiState ui, Function1 onItemSelected, Function1 onItemDeleteRequest, int $changed, int changed2, Composer composer, int updateChanged) {
        // On a restart, $changed | 1 forces the body to run, and changed2 is passed unchanged so
        // the same defaults apply.
        ContractionsHistoryScreenInternal(ui, onItemSelected, onItemDeleteRequest, composer, UpdateChangedFlagsKt.updateChangedFlags($changed | 1), changed2);
        return Unit.INSTANCE;
    }

    /**
     * Top-level screen with no arguments, so as in TableHeader only a non-zero $changed forces the
     * body. All of its state lives in two remembered slots: the view model, and a MutableState
     * holding the id chosen for deletion or null.
     */
    public static void HistoryScreen(Composer composer, int $changed) {

        final Composer $composer = composer.startRestartGroup(2035179180);

        if ($changed != 0 || !$composer.getSkipping()) {

            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(2035179180, $changed, -1, "com.example.contractioncounter.ui.home.HistoryScreen (HistoryScreen.kt:47)");

            $composer.startReplaceGroup(390508785);

            Object rememberedViewModel = $composer.rememberedValue();

            if (rememberedViewModel == Composer.Companion.getEmpty()) {
                // Created on the first composition and then read back from the slot on later runs.
                rememberedViewModel = new ContractionViewModel();
                $composer.updateRememberedValue(rememberedViewModel);
            }

            final ContractionViewModel viewModel = (ContractionViewModel) rememberedViewModel;
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(390510835);
            Object rememberedSelection = $composer.rememberedValue();

            if (rememberedSelection == Composer.Companion.getEmpty()) {

                // Starts as null, so no dialog is shown at first. Mask 2 leaves the mutation
                // policy at its default.
                rememberedSelection = SnapshotStateKt.mutableStateOf$default(null, null, 2, null);
                $composer.updateRememberedValue(rememberedSelection);
            }

            final MutableState<Integer> selectedState = (MutableState<Integer>) rememberedSelection;
            $composer.endReplaceGroup();

            // getUiState() is called on each run of the body, and the branch below depends on
            // whether its groups list is empty.
            ContractionViewModel.UiState uiState = viewModel.getUiState();

            if (!((Collection)uiState.getGroups()).isEmpty()) {

                // The outer replace groups keep the two branches' slots separate, so switching
                // between the list and the empty placeholder does not reuse the other branch's
                // remembered values.
                $composer.startReplaceGroup(-778949534);
                $composer.startReplaceGroup(390517571);
                boolean viewModelChanged = $composer.changed(viewModel);

                Object rememberedSelect = $composer.rememberedValue();
                if (viewModelChanged || rememberedSelect == Composer.Companion.getEmpty()) {

                    // Forwards the list position to viewModel.selectGroup. It is rebuilt when
                    // viewModelChanged reports a different viewModel.
                    rememberedSelect = (Function1<Integer, Unit>) (position) -> HistoryScreenKt.selectGroup(viewModel, (int) position);
                    $composer.updateRememberedValue(rememberedSelect);
                }

                final Function1 onSelect = (Function1) rememberedSelect;
                $composer.endReplaceGroup();
                $composer.startReplaceGroup(390519203);

                Object rememberedDeleteRequest = $composer.rememberedValue();
                if (rememberedDeleteRequest == Composer.Companion.getEmpty()) {

                    // Stores what HistoryItem reports on a long press, which is the group's
                    // session id, into selectedState; a non-null value makes the dialog below
                    // appear. It is remembered once, since the same selectedState object is read
                    // back on every run.
                    rememberedDeleteRequest = (Function1<Integer, Unit>) (position) -> HistoryScreenKt.selectIndex(selectedState, (int) position);
                    $composer.updateRememberedValue(rememberedDeleteRequest);
                }

                final Function1 onDeleteRequest = (Function1) rememberedDeleteRequest;
                $composer.endReplaceGroup();
                // 384 sets both low bits of the third slot, so the delete callback is not
                // compared. 0 in the defaults mask means all three arguments are supplied.
                ContractionsHistoryScreenInternal(uiState, onSelect, onDeleteRequest, $composer, 384, 0);
                $composer.endReplaceGroup();

            } else {

                // Shown when groups is empty. The dialog below is still composed if a selection is
                // pending.
                $composer.startReplaceGroup(-778767285);
                ToolsNoDataKt.ToolsNoData(DrawableIds.iconEmptyHistory, StringResources_androidKt.stringResource(StringIds.historyEmpty, $composer, 0), $composer, 0, 0);
                $composer.endReplaceGroup();
            }

            // Read during composition, so a later write through selectIndex or clearSelection
            // makes this function run again.
            final Integer index = HistoryScreenKt.getSelectedIndex(selectedState);
            $composer.startReplaceGroup(390525221);

            if (index != null) {

                String title = StringResources_androidKt.stringResource(StringIds.confirmDialogTitle, $composer, 0);
                String text = StringResources_androidKt.stringResource(StringIds.confirmDialogText, $composer, 0);
                String buttonPositiveText = StringResources_androidKt.stringResource(StringIds.confirmDialogButton, $composer, 0);

                $composer.startReplaceGroup(390533896);
                // Rebuilt when the view model or the pending id changes, so confirming deletes the
                // id held when the dialog was last composed.
                boolean confirmChanged = $composer.changed(viewModel) | $composer.changed(index);

                Object rememberedConfirm = $composer.rememberedValue();
                if (confirmChanged || rememberedConfirm == Composer.Companion.getEmpty()) {
                    final var it = (Function0<Unit>) () -> HistoryScreenKt.deleteSelected(viewModel, index);

                    $composer.updateRememberedValue(it);
                    rememberedConfirm = it;
                }

                $composer.endReplaceGroup();
                $composer.startReplaceGroup(390535621);
                Object rememberedDismiss = $composer.rememberedValue();

                // Remembered once: it only writes null to the same selectedState.
                if (rememberedDismiss == Composer.Companion.getEmpty()) {

                    rememberedDismiss = (Function0<Unit>) () -> HistoryScreenKt.clearSelection(selectedState);
                    $composer.updateRememberedValue(rememberedDismiss);
                }
                $composer.endReplaceGroup();
                // rememberedConfirm is the confirm action, which calls viewModel.delete.
                // rememberedDismiss is the dismiss action and is the only one of the two that
                // clears selectedState.
                MaterialDialogKt.MaterialDialog(null, title, text, (Function0) rememberedConfirm, buttonPositiveText, null, (Function0) rememberedDismiss, false, null, null, null, null, $composer, 1572864, 0, 4001);
            }

            $composer.endReplaceGroup();

            // Called on every run of the body, whether the list or the placeholder is shown.
            RateUsDialogKt.ShowDoYouLikeDialogIfNeeded();
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        } else {

            $composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope == null) return;

        // The restart lambda calls HistoryScreen with bit 0 set, forcing its body to run.
        scope.updateScope((updateComposer, changed2) -> HistoryScreenUpdate($changed, updateComposer, changed2));
    }

    private static Unit HistoryScreenUpdate(int $changed, Composer composer, int changed2) {

        HistoryScreen(composer, UpdateChangedFlagsKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Called with the tapped item's list position, not with a session id.
     */
    private static Unit selectGroup(ContractionViewModel viewModel, int index) {

        viewModel.toggleExpanded(index);
        return Unit.INSTANCE;
    }
    /**
     * The value stored is whatever the long-press callback supplied, which is a session id.
     */
    private static Unit selectIndex(MutableState<Integer> $selectedState$delegate, int position) {

        setSelectedIndex($selectedState$delegate, position);
        return Unit.INSTANCE;
    }

    /**
     * Receives the pending value from selectedState, which is non-null here because the dialog
     * exists only while the selection is non-null.
     */
    private static Unit deleteSelected(ContractionViewModel it, Integer selectedIndex) {

        it.deleteSession(selectedIndex);
        return Unit.INSTANCE;
    }

    /**
     * Writing null removes the dialog on the next composition.
     */
    private static Unit clearSelection(MutableState<Integer> $selectedState$delegate) {

        setSelectedIndex($selectedState$delegate, null);
        return Unit.INSTANCE;
    }

    /**
     * Reading the value during composition records the read, so writes from setSelectedIndex
     * schedule HistoryScreen to compose again.
     */
    private static Integer getSelectedIndex(MutableState<Integer> $this$selectedIndex$delegate) {

        return (Integer) $this$selectedIndex$delegate.getValue();
    }

    private static void setSelectedIndex(MutableState<Integer> $this$selectedIndex$delegate, Integer value) {

        $this$selectedIndex$delegate.setValue(value);
    }

}
