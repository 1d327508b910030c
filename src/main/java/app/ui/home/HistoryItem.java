/*
 * Renders one contraction group as a lazy list item: a clickable Column holding the group's
 * sub-header, an animated block of its rows and, for every group but the last, a divider.
 * buildHistoryList in HistoryScreenKt creates one instance per group, passing that group's
 * callbacks, list position and selected flag. Compose calls the instance through invoke, which
 * forwards to renderGroup. renderGroup remembers an interaction source and two click lambdas
 * across recompositions. A tap reports the list position to onItemSelected, and a long press
 * reports the group's session id to onGroupSelected. The expanded rows come from
 * HistoryItemDetails and are shown only while selected is true.
 */
package app.ui.home;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import app.ui.theme.ColorKt;

import androidx.compose.material3.DividerKt;
import androidx.compose.material3.MaterialTheme;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;

import androidx.compose.animation.AnimatedVisibilityKt;

import androidx.compose.animation.AnimationSpecKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.ui.Alignment;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;

import androidx.compose.foundation.lazy.LazyItemScope;

final class HistoryItem implements Function3 {

    /**
     * Receives the callback that buildHistoryList gets as onItemDeleteRequest. It is called with
     * the group's session id, not with the list position.
     */
    final Function1<Integer,Unit> onGroupSelected;
    final ContractionViewModel.ContractionGroup group;
    /**
     * Called with index on a tap. From HistoryScreen this is the lambda that passes the position
     * to viewModel.toggleExpanded.
     */
    final Function1<Integer, Unit> onItemSelected;
    /**
     * Position of this group in groups. It is compared with the list's last index to decide
     * whether a divider follows.
     */
    final int index;
    final String title;
    /**
     * True when this position equals the UI state's selected index. It drives both the sub-header
     * icon and the visibility of the rows.
     */
    final boolean selected;
    /**
     * The whole group list, read here only to find its last index.
     */
    final List groups;

    HistoryItem(Function1 onGroupSelected, ContractionViewModel.ContractionGroup group, Function1 onItemSelected, int index, String title, boolean selected, List $groups) {

        this.onGroupSelected = onGroupSelected;
        this.group = group;
        this.onItemSelected = onItemSelected;
        this.index = index;
        this.title = title;
        this.selected = selected;
        this.groups = $groups;
    }


    /**
     * Body of the long-press lambda: it passes the group's session id to the callback.
     */
    private static Unit selectGroupKey(Function1<Integer, Unit> it, ContractionViewModel.ContractionGroup group) {
        it.invoke(group.getSessionId());
        return Unit.INSTANCE;
    }

    /**
     * Body of the tap lambda: it passes the list position to the callback.
     */
    private static Unit selectItemIndex(Function1<Integer, Unit> it, int index) {
        it.invoke(index);
        return Unit.INSTANCE;
    }

    /**
     * The body is skipped only when $changed & 0x11 is 16 (bit 4 set, bit 0 clear) and
     * getSkipping() is true.
     */
    public final void renderGroup(final LazyItemScope $this$item, Composer $composer, int $changed) {

        if (!((($changed & 0x11) == 16) ? $composer.getSkipping() : false)) {

            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(1034299811, $changed, -1, "com.example.contractioncounter.ui.home.ContractionsHistoryScreenInternal.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HistoryScreen.kt:88)");

            final Modifier modifier = Modifier.Companion;

            // The interaction source is created on the first composition only, then read back from
            // the slot, so press state carries over recompositions of the same item.
            $composer.startReplaceGroup(-1095636561);
            Object rememberedValue = $composer.rememberedValue();

            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = InteractionSourceKt.MutableInteractionSource();
                $composer.updateRememberedValue(rememberedValue);
            }

            MutableInteractionSource interactionSource = (MutableInteractionSource) rememberedValue;
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(-1095639192);

            // Bitwise | so both changed() calls always run. Each reads and advances its own slot,
            // and short-circuiting would shift every slot read after it. The lambda is rebuilt
            // when either the callback or the group differs from the last run.
            boolean groupChanged = $composer.changed(onGroupSelected) | $composer.changed(group);
            Object groupCallback = $composer.rememberedValue();

            if (groupChanged || groupCallback == Composer.Companion.getEmpty()) {

                groupCallback = (Function0<Unit>) () -> HistoryItem.selectGroupKey(onGroupSelected, group);
                $composer.updateRememberedValue(groupCallback);
            }

            $composer.endReplaceGroup();
            $composer.startReplaceGroup(-1095641190);

            // Same scheme keyed on the tap callback and the position. For example, an item that
            // moves from position 2 to 3 gets a new lambda that reports 3.
            boolean indexChanged = $composer.changed(onItemSelected) | $composer.changed(index);
            Object indexCallback = $composer.rememberedValue();

            if (indexChanged || indexCallback == Composer.Companion.getEmpty()) {

                indexCallback = (Function0<Unit>) () -> HistoryItem.selectItemIndex(onItemSelected, index);
                $composer.updateRememberedValue(indexCallback);
            }

            $composer.endReplaceGroup();
            // Mask 188 (bits 2, 3, 4, 5 and 7) leaves enabled, both labels, role and onDoubleClick
            // at their defaults. In combinedClickable's parameter order, groupCallback is the
            // onLongClick action and indexCallback is the onClick action.
            final Modifier clickable = ClickableKt.combinedClickable$default(modifier, interactionSource, null, false, null, null, null, (Function0) groupCallback, null, (Function0) indexCallback, 188, null);

            final Arrangement arrangement = Arrangement.INSTANCE;
            final Arrangement.Vertical vertical = arrangement.getTop();

            final Alignment.Horizontal horizontal = Alignment.Companion.getStart();
            // Column with top arrangement and start alignment. The node opened below stays open
            // until the endNode() after the divider, so the sub-header, the rows and the divider
            // all become its children.
            final MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(vertical, horizontal, $composer, 0);
            final int currentValue = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            final CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();

            final Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer, clickable);

            final ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;

            Function0 nodeFactory = nodeCompanion.getConstructor();

            if (!($composer.getApplier() instanceof Applier)) ComposablesKt.invalidApplier();

            $composer.startReusableNode();

            if ($composer.getInserting()) $composer.createNode(nodeFactory);
            else $composer.useNode();

            Composer updater = Updater.constructorImpl($composer);
            Updater.setImpl(updater, columnPolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.setImpl(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());


            Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The key hash is written to the node only on insertion or when it differs from the
            // stored value, so an unchanged item does not reapply it.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentValue)) {

                updater.updateRememberedValue(currentValue);
                updater.apply(currentValue, setCompositeKeyHash);
            }

            Updater.setImpl(updater, materializedModifier, nodeCompanion.getSetModifier());
            final ColumnScopeInstance $this$Column = ColumnScopeInstance.INSTANCE;

            // Passes 0 for both flag words, so TableSubHeader compares text and selected itself
            // and applies neither default.
            HistoryScreenKt.DisplayTableSubHeader(title, selected, $composer, 0, 0);


            // Expands vertically on show and shrinks on hide. Each transition gets only an
            // animation spec, and all three tween arguments take their defaults (mask 7). The
            // content lambda is remembered under the same key that renderDetails traces with, and
            // it wraps a new HistoryItemDetails for the current group.
            AnimatedVisibilityKt.AnimatedVisibility(
                    $this$Column, selected, null, EnterExitTransitionKt.expandVertically$default(AnimationSpecKt.tween$default(0, 0, null, 7, null), null, false, null, 14, null),
                    EnterExitTransitionKt.shrinkVertically$default(AnimationSpecKt.tween$default(0, 0, null, 7, null), null, false, null, 14, null), null, ComposableLambdaKt.rememberComposableLambda(-354059791, true, new HistoryItemDetails(group), $composer, 54), $composer, 1600518, 18);

            // With three groups the last index is 2, so items 0 and 1 end in a divider and item 2
            // does not. The replace group keeps the divider's slots apart from what follows,
            // whether or not the divider is drawn.
            $composer.startReplaceGroup(1353013114);

            // no divider after the last group
            if (index != CollectionsKt.getLastIndex(groups)) {

                DividerKt.HorizontalDivider(null, 0.0f, ColorKt.dividerColor(MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable)), $composer, 0, 3);
            }

            $composer.endReplaceGroup();
            $composer.endNode();

            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        } else {

            // Reached only when nothing changed and the composer allows skipping. The previously
            // emitted Column stays as it is.
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        renderGroup((LazyItemScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
