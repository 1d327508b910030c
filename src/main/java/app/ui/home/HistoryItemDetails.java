/*
 * Renders the rows of one contraction group inside the AnimatedVisibility that HistoryItem shows
 * while the group is selected. invoke forwards to renderDetails, which opens a Column node and
 * calls HistoryScreenKt.DisplayTableRow once per row of the group, in list order. Unlike
 * renderGroup it has no skip check, so every call runs the loop again, and each TableRow then
 * decides for itself whether to skip.
 */
package app.ui.home;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;

import androidx.compose.animation.AnimatedVisibilityScope;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.Alignment;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;

final class HistoryItemDetails implements Function3 {

    /**
     * Group whose rows are listed. It is fixed at construction, so showing another group takes a
     * new instance, which HistoryItem creates on each run of renderGroup.
     */
    final ContractionViewModel.ContractionGroup group;

    HistoryItemDetails(ContractionViewModel.ContractionGroup group) {
        this.group = group;
    }

    public final void renderDetails(final AnimatedVisibilityScope $this$AnimatedVisibility, Composer composer, int $changed) {

        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-354059791, $changed, -1, "com.example.contractioncounter.ui.home.ContractionsHistoryScreenInternal.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HistoryScreen.kt:102)");

        ContractionViewModel.ContractionGroup detailGroup = group;
        final Modifier modifier = Modifier.Companion;
        Arrangement.Vertical arrangement;
        arrangement = Arrangement.INSTANCE.getTop();


        final Alignment.Horizontal alignment = Alignment.Companion.getStart();
        // Default Column layout: children are stacked from the top and aligned to the start.
        final MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 0);
        final int currentValue = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        final CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();

        Modifier newModifier = ComposedModifierKt.materializeModifier(composer, modifier);

        final ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;

        Function0 nodeFactory = nodeCompanion.getConstructor();

        if (!(composer.getApplier() instanceof Applier)) ComposablesKt.invalidApplier();

        composer.startReusableNode();
        if (composer.getInserting()) composer.createNode(nodeFactory);

        else composer.useNode();

        Composer updater = Updater.constructorImpl(composer);

        Updater.setImpl(updater, columnPolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.setImpl(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();

        // As in the other node blocks, the key hash is applied only on insertion or when it
        // differs from the stored value.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentValue)) {

            updater.updateRememberedValue(currentValue);
            updater.apply(currentValue, setCompositeKeyHash);
        }

        Updater.setImpl(updater, newModifier, nodeCompanion.getSetModifier());
        final ColumnScopeInstance $this$Column = ColumnScopeInstance.INSTANCE;
        // Rows are matched by position, not by key. With rows A, B and C, removing A makes the
        // slot that held A's TableRow compose B, and so on down the list.
        composer.startReplaceGroup(763697234);

        for (ContractionViewModel.ContractionTableRow row : (List<ContractionViewModel.ContractionTableRow>) detailGroup.getRows()) {
            // Flags 0 make TableRow call changed(row) itself for each row.
            HistoryScreenKt.DisplayTableRow(row, composer, 0);
        }

        composer.endReplaceGroup();
        // Closes the Column opened by startReusableNode() above.
        composer.endNode();

        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Adapter for Function3: it casts the AnimatedVisibility scope and composer, unboxes the
        // flags and returns Unit.
        renderDetails((AnimatedVisibilityScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
