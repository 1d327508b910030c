/*
 * Lays out the home screen: a full-size column with the theme background holding the top bar, a
 * tab strip and a horizontal pager whose page count equals the number of tab titles, with the
 * terms dialog emitted after it. Three index-aligned lists (titles, analytics screens and icons)
 * describe two tabs, contractions first and history second. Tabs and HorizontalPager share one
 * PagerState. The navigation controller goes straight to HomeActionBar together with its change
 * bits, and restartHomeScreen lets the runtime redraw the screen with the same arguments.
 */
package app.ui.home;

import analytics.Screen;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import app.res.IconResources;
import app.res.StringIds;
import app.ui.theme.ColorKt;

import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;

import androidx.navigation.NavHostController;

import androidx.compose.material3.MaterialTheme;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.UpdateChangedFlagsKt;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.layout.MeasurePolicy;

import ui.common.ComposeUtilsKt;
import ui.common.TabsKt;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Alignment;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;

import androidx.compose.ui.res.StringResources_androidKt;

public abstract class HomeScreenKt {
    public static final void HomeScreen(NavHostController navigation, Composer composer, int changed) {
        int dirty = changed;
        // A null navigation argument fails here with an exception before any group is opened.
        Intrinsics.checkNotNullParameter(navigation, "navigation");
        Composer current = composer.startRestartGroup(-923324747);
        // Same skip rule as HomeActionBar: when the caller sent none, the navigation bits become 4
        // or 2 depending on current.changed.
        if ((changed & 6) == 0) {
            dirty = (current.changed(navigation) ? 4 : 2) | changed;
        }
        // The body runs unless the navigation bits read 2 while the composer is skipping; in that
        // case the group is skipped as a whole.
        if ((dirty & 3) != 2 || !current.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-923324747, dirty, -1, "com.selvator.contractioncounter.ui.home.HomeScreen (HomeScreen.kt:22)");
            }
            // titles is rebuilt from string resources on each pass. The check below compares it
            // with the stored value, so equal strings keep the provider that is already
            // remembered.
            List titles = CollectionsKt.listOf(new String[]{StringResources_androidKt.stringResource(StringIds.tabContractions, current, 0),
                    StringResources_androidKt.stringResource(StringIds.tabHistory, current, 0)});
            List screens = CollectionsKt.listOf(new Screen[]{Screen.CONTRACTIONS_CORE, Screen.CONTRACTIONS_HISTORY});
            List icons = CollectionsKt.listOf(new Integer[]{IconResources.iconContractions, IconResources.iconHistory});
            current.startReplaceGroup(-1491633620);
            boolean titlesChanged = current.changed(titles);
            Object remembered = current.rememberedValue();
            if (titlesChanged || remembered == Composer.Companion.getEmpty()) {
                // With the two titles the provider returns 2, which gives pages 0 and 1.
                remembered = (Function0) () -> pageCount(titles);
                current.updateRememberedValue(remembered);
            }
            Function0 pageCountProvider = (Function0) remembered;
            current.endReplaceGroup();
            // The pager starts on page 0 with a zero offset and takes its count from the
            // remembered provider. The state is remembered across recompositions.
            PagerState pagerState = PagerStateKt.rememberPagerState(0, 0.0F, pageCountProvider, current, 6, 2);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier columnModifier = BackgroundKt.background$default(SizeKt.fillMaxSize$default(modifierCompanion, 0.0F, 1, null),
                    ColorKt.backgroundColor(MaterialTheme.INSTANCE.getColorScheme(current, MaterialTheme.$stable)), null, 2, null);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical top = arrangement.getTop();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, alignment.getStart(), current, 0);
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(current, 0);
            CompositionLocalMap columnLocals = current.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(current, columnModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 columnFactory = node.getConstructor();
            if (!(current.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            current.startReusableNode();
            if (current.getInserting()) current.createNode(columnFactory); else current.useNode();
            Composer columnUpdater = Updater.constructorImpl(current);
            Updater.setImpl(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
            Updater.setImpl(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
            Function2 columnSetKeyHash = node.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                columnUpdater.updateRememberedValue(columnKeyHash);
                columnUpdater.apply(columnKeyHash, columnSetKeyHash);
            }
            Updater.setImpl(columnUpdater, columnMaterialized, node.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // Masking with 0xe passes only bits 1 to 3, which carry navigation's change state, and
            // drops the restart bit. Defaults of 0 make the bar use navigation and never build a
            // controller of its own.
            HomeActionBarKt.HomeActionBar(navigation, current, dirty & 0xe, 0);
            // The three lists line up by index with the pager pages: index 0 is contractions and
            // index 1 is history.
            TabsKt.Tabs(pagerState, titles, screens, icons);
            // contentPadding is applied horizontally; mask 2 leaves the vertical padding at its
            // default.
            Modifier pagerModifier = PaddingKt.padding$default(SizeKt.fillMaxSize$default(modifierCompanion, 0.0F, 1, null),
                    ComposeUtilsKt.contentPadding(), 0.0F, 2, null);
            MeasurePolicy pagerPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), current, 0);
            int pagerKeyHash = ComposablesKt.getCurrentCompositeKeyHash(current, 0);
            CompositionLocalMap pagerLocals = current.getCurrentCompositionLocalMap();
            Modifier pagerMaterialized = ComposedModifierKt.materializeModifier(current, pagerModifier);
            Function0 pagerFactory = node.getConstructor();
            if (!(current.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            current.startReusableNode();
            if (current.getInserting()) current.createNode(pagerFactory); else current.useNode();
            Composer pagerUpdater = Updater.constructorImpl(current);
            Updater.setImpl(pagerUpdater, pagerPolicy, node.getSetMeasurePolicy());
            Updater.setImpl(pagerUpdater, pagerLocals, node.getSetResolvedCompositionLocals());
            Function2 pagerSetKeyHash = node.getSetCompositeKeyHash();
            if (pagerUpdater.getInserting() || !Intrinsics.areEqual(pagerUpdater.rememberedValue(), pagerKeyHash)) {
                pagerUpdater.updateRememberedValue(pagerKeyHash);
                pagerUpdater.apply(pagerKeyHash, pagerSetKeyHash);
            }
            Updater.setImpl(pagerUpdater, pagerMaterialized, node.getSetModifier());
            // Page content comes from HomeScreenSingletons, and the pager is driven by the same
            // pagerState that Tabs uses.
            PagerKt.HorizontalPager(pagerState, null, null, null, 0, 0.0F, null, null, false, false, null, null, null,
                    HomeScreenSingletons.INSTANCE.getPagerContent(), current, 0, 3072, 8190);
            // These calls close the pager's column and then the outer column, in the reverse of
            // the order they were opened.
            current.endNode();
            current.endNode();
            // TermsDialog is called after both nodes are closed, so it is emitted outside the
            // column as a sibling of it.
            TermsDialogKt.TermsDialog();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            current.skipToGroupEnd();
        }
        ScopeUpdateScope scope = current.endRestartGroup();
        if (scope != null) {
            // The callback captures navigation and the original changed value; restartHomeScreen
            // adds the restart bit before calling HomeScreen again.
            scope.updateScope((nextComposer, nextChanged) -> restartHomeScreen(navigation, changed, (Composer) nextComposer,
                    (Integer) nextChanged));
        }
    }

    /**
     * The pager reads this count through the remembered provider, so it always matches the number
     * of tab titles.
     */
    private static final int pageCount(List titles) {
        return titles.size();
    }

    private static final Unit restartHomeScreen(NavHostController navigation, int changed, Composer composer, int force) {
        HomeScreen(navigation, composer, UpdateChangedFlagsKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
