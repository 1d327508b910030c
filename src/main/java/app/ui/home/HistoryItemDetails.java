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

/**
 * Body shown under an expanded group: one TableRow per entry of getRows(), in list order. An empty
 * rows list leaves an empty Column.
 */
final class HistoryItemDetails implements Function3 {

    final ContractionViewModel.ContractionGroup group;

    HistoryItemDetails(ContractionViewModel.ContractionGroup group) {
        this.group = group;
    }

    /**
     * Unlike the other functions in these files, there is no skip test; the rows are emitted on
     * every call.
     */
    public final void renderDetails(final AnimatedVisibilityScope $this$AnimatedVisibility, Composer composer, int $changed) {

        if (ComposerKt.H()) ComposerKt.Q(-354059791, $changed, -1, "com.example.contractioncounter.ui.home.ContractionsHistoryScreenInternal.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HistoryScreen.kt:102)");

        ContractionViewModel.ContractionGroup detailGroup = group;
        final Modifier modifier = Modifier.Companion;
        Arrangement.Vertical arrangement;
        arrangement = Arrangement.INSTANCE.d();

        final Composer composer1 = composer;

        final Alignment.Horizontal alignment = Alignment.Companion.k();
        final MeasurePolicy columnPolicy = ColumnKt.a(arrangement, alignment, composer1, 0);
        final int currentValue = ComposablesKt.a(composer1, 0);
        final CompositionLocalMap localMap = composer1.D();

        Modifier newModifier = ComposedModifierKt.f(composer1, modifier);

        final ComposeUiNode.Companion coms2 = ComposeUiNode.Companion;

        Function0 ctor = coms2.a();

        if (false == (composer1.u() instanceof Applier)) ComposablesKt.b();

        composer1.r();
        if (composer1.m()) composer1.l(ctor);

        else composer1.F();

        Composer final_composer = Updater.a(composer1);

        Updater.b(final_composer, columnPolicy, coms2.e());
        Updater.b(final_composer, localMap, coms2.g());
        Function2 block = coms2.b();

        if (final_composer.m() || !Intrinsics.areEqual(final_composer.f(), currentValue)) {

            final_composer.K(currentValue);
            final_composer.H(currentValue, block);
        }

        Updater.b(final_composer, newModifier, coms2.f());
        final ColumnScopeInstance $this$Column = ColumnScopeInstance.INSTANCE;
        composer.T(763697234);

        for (ContractionViewModel.ContractionTableRow row : (List<ContractionViewModel.ContractionTableRow>) detailGroup.getRows()) {
            // Flags of 0 leave TableRow to fill its own slot for row.
            HistoryScreenKt.DisplayTableRow(row, composer, 0);
        }

        composer.J();
        // Closes the Column opened by r() above.
        composer.Q();

        if (ComposerKt.H()) ComposerKt.P();
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        renderDetails((AnimatedVisibilityScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
