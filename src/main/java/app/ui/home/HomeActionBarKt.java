/*
 * Draws the home screen's top bar: a full-width column with the theme background and top-bar
 * padding, holding one 56 dp row with the app title, an info icon shown only on tablets or in
 * landscape, and a settings icon. The caller supplies a NavHostController, or, when bit 0 of
 * defaults is set, one is made with rememberNavController. Each icon's click handler is kept in a
 * remembered slot and calls openInfo or openSettings, which navigate to the "info" or "settings"
 * route. After the body, restartHomeActionBar is registered so the runtime can redraw the bar on
 * its own with the same controller and flags.
 */
package app.ui.home;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import app.res.IconResources;
import app.res.StringIds;
import app.ui.theme.ColorKt;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;

import androidx.navigation.compose.NavHostControllerKt;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;

import kotlin.Unit;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.UpdateChangedFlagsKt;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.layout.MeasurePolicy;

import ui.common.ComposeUtilsKt;
import ui.common.Icon;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Alignment;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.ui.res.StringResources_androidKt;

public abstract class HomeActionBarKt {
    /**
     * Bit 0 of defaults asks for a remembered default controller in place of navController. The
     * controller value that is finally used, whether passed in or defaulted, is the one the click
     * lambdas and the restart callback capture.
     */
    public static final void HomeActionBar(NavHostController navController, Composer composer, int changed, int defaults) {
        int dirty = changed;
        // This group has to be closed by endRestartGroup on every path, whether the body runs or
        // is skipped.
        Composer current = composer.startRestartGroup(-1848778873);
        NavHostController controller;
        // When the caller sent no state for navController in these bits, dirty gets 4 or 2 here,
        // depending on current.changed. A value of 2 is what lets the body below be skipped.
        if ((changed & 6) == 0) {
            int changedFlag;
            if ((defaults & 1) == 0) {
                controller = navController;
                if (current.changed(navController)) {
                    changedFlag = 4;
                } else {
                    changedFlag = 2;
                }
            } else {
                controller = navController;
                // When a default is requested the argument is not compared, so its bits are simply
                // marked unchanged.
                changedFlag = 2;
            }
            dirty = changedFlag | changed;
        } else {
            controller = navController;
        }
        // The whole bar is skipped only when the controller bits read 2 and current.getSkipping() holds. The
        // restart callback at the end is registered on both branches.
        if ((dirty & 3) == 2 && current.getSkipping()) {
            current.skipToGroupEnd();
        } else {
            // startDefaults and endDefaults bracket the choice of controller, so that choice can
            // be skipped apart from the rest of the body.
            current.startDefaults();
            // restartHomeActionBar sets bit 1 of changed. On that path, with current.getDefaultsInvalid() false,
            // the default controller is not built again.
            if ((changed & 1) != 0 && !current.getDefaultsInvalid()) {
                current.skipToGroupEnd();
                if ((defaults & 1) != 0) {
                    // 0xe is 14, which covers bits 1, 2 and 3, so this clears the caller's change
                    // state for navController, because the controller in use came from the default
                    // and not from the argument.
                    dirty &= ~0xe;
                }
            } else if ((defaults & 1) != 0) {
                // An empty navigator array is passed. The result is remembered, so later
                // compositions get the same controller back.
                controller = NavHostControllerKt.rememberNavController(new Navigator[0], current, 0);
                dirty &= ~0xe;
            }
            current.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1848778873, dirty, -1, "com.selvator.contractioncounter.ui.home.HomeActionBar (HomeActionBar.kt:32)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth$default(modifierCompanion, 0.0F, 1, null);
            MaterialTheme theme = MaterialTheme.INSTANCE;
            int themeChanged = MaterialTheme.$stable;
            // Modifiers apply in order: full width, then background, then topBarPadding. The
            // background is therefore drawn under the padded area too.
            Modifier columnModifier = ComposeUtilsKt.topBarPadding(BackgroundKt.background$default(fillWidth,
                    ColorKt.backgroundColor(theme.getColorScheme(current, themeChanged)), null, 2, null));
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical top = arrangement.getTop();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, alignment.getStart(), current, 0);
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(current, 0);
            CompositionLocalMap columnLocals = current.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(current, columnModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 columnFactory = node.getConstructor();
            // invalidApplier is called when the composer's applier is not an Applier, before any
            // node is created.
            if (!(current.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            current.startReusableNode();
            // On first insertion a new layout node is built from the factory; on later passes the
            // node already at this position is reused.
            if (current.getInserting()) {
                current.createNode(columnFactory);
            } else {
                current.useNode();
            }
            Composer columnUpdater = Updater.constructorImpl(current);
            Updater.setImpl(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
            Updater.setImpl(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
            Function2 columnSetKeyHash = node.getSetCompositeKeyHash();
            // The key hash is written to the node only on insertion or when it differs from the
            // stored value, so an unchanged hash causes no write.
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                columnUpdater.updateRememberedValue(columnKeyHash);
                columnUpdater.apply(columnKeyHash, columnSetKeyHash);
            }
            Updater.setImpl(columnUpdater, columnMaterialized, node.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The row has a fixed height of 56 dp, and rowPolicy centers each child vertically
            // inside it.
            Modifier rowModifier = SizeKt.height(modifierCompanion, Dp.constructorImpl(56));
            Alignment.Vertical centerVertically = alignment.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), centerVertically, current, 48);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(current, 0);
            CompositionLocalMap rowLocals = current.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(current, rowModifier);
            Function0 rowFactory = node.getConstructor();
            if (!(current.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            current.startReusableNode();
            if (current.getInserting()) {
                current.createNode(rowFactory);
            } else {
                current.useNode();
            }
            Composer rowUpdater = Updater.constructorImpl(current);
            Updater.setImpl(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
            Updater.setImpl(rowUpdater, rowLocals, node.getSetResolvedCompositionLocals());
            Function2 rowSetKeyHash = node.getSetCompositeKeyHash();
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                rowUpdater.updateRememberedValue(rowKeyHash);
                rowUpdater.apply(rowKeyHash, rowSetKeyHash);
            }
            Updater.setImpl(rowUpdater, rowMaterialized, node.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            String title = StringResources_androidKt.stringResource(StringIds.appTitle, current, 0);
            int titleSize;
            // For example, a small screen gives 19 dp and any other gives 20 dp, and dpToSp turns
            // that into the font size.
            if (ComposeUtilsKt.isSmallScreen()) {
                // Each branch opens a replace group with its own key, and both are closed together
                // after dpToSp. Switching between screen sizes therefore replaces the group
                // instead of reusing its slots.
                current.startReplaceGroup(560449646);
                titleSize = 19;
            } else {
                current.startReplaceGroup(560450222);
                titleSize = 20;
            }
            long fontSize = ComposeUtilsKt.dpToSp(Dp.constructorImpl(titleSize));
            current.endReplaceGroup();
            FontWeight fontWeight = FontWeight.Companion.getNormal();
            long textColor = ColorKt.contentColor(theme.getColorScheme(current, themeChanged));
            // Weight 1 makes the title take all the row width the icons leave, which pushes them
            // to the end. Mask 14 leaves only the first padding value set, so the title gets 16 dp
            // at its start and nothing elsewhere.
            TextKt.Text(title,
                    PaddingKt.padding$default(RowScope.weight$default(rowScope, modifierCompanion, 1.0F, false, 2, null), Dp.constructorImpl(16), 0.0F,
                    0.0F, 0.0F, 14, null), textColor, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 1, 0,
                    null, null, current, 196608, 3072, 122832);
            // This outer group wraps the optional info block and is closed after it, so the slot
            // layout stays balanced whether or not the icon is drawn.
            current.startReplaceGroup(560457619);
            current.startReplaceGroup(560457480);
            // On a phone in portrait both checks are false, and only the settings icon follows the
            // title.
            boolean showInfo = ComposeUtilsKt.isTablet() || ComposeUtilsKt.isLandscape();
            current.endReplaceGroup();
            if (showInfo) {
                int infoIcon = IconResources.iconInfo;
                float infoSize = Dp.constructorImpl(48);
                long infoColor = ColorKt.contentColor(theme.getColorScheme(current, themeChanged));
                float infoPadding = Dp.constructorImpl(13);
                current.startReplaceGroup(560465479);
                // Copying to a local gives the lambda a fixed controller to capture.
                NavHostController infoController = controller;
                boolean infoChanged = current.changed(infoController);
                Object infoRemembered = current.rememberedValue();
                // A new lambda is built only when the controller differs from last time or the
                // slot is still empty, as on first composition. Otherwise iconContent gets the
                // same stored instance.
                if (infoChanged || infoRemembered == Composer.Companion.getEmpty()) {
                    infoRemembered = (Function0) () -> openInfo(infoController);
                    current.updateRememberedValue(infoRemembered);
                }
                Function0 onInfoClick = (Function0) infoRemembered;
                current.endReplaceGroup();
                // Both icons are 48 dp; the info icon uses 13 dp of padding and the settings icon
                // uses 12 dp.
                Icon.iconContent(infoIcon, null, infoColor, infoSize, infoPadding, 0.0F, onInfoClick, current, 27648, 34);
            }
            current.endReplaceGroup();
            int settingsIcon = IconResources.iconSettings;
            float settingsSize = Dp.constructorImpl(48);
            long settingsColor = ColorKt.contentColor(theme.getColorScheme(current, themeChanged));
            float settingsPadding = Dp.constructorImpl(12);
            current.startReplaceGroup(560473162);
            boolean settingsChanged = current.changed(controller);
            Object settingsRemembered = current.rememberedValue();
            // Same caching rule as the info handler: the lambda is rebuilt only when the
            // controller changes or the slot is empty.
            if (settingsChanged || settingsRemembered == Composer.Companion.getEmpty()) {
                NavHostController settingsController = controller;
                settingsRemembered = (Function0) () -> openSettings(settingsController);
                current.updateRememberedValue(settingsRemembered);
            }
            Function0 onSettingsClick = (Function0) settingsRemembered;
            current.endReplaceGroup();
            Icon.iconContent(settingsIcon, null, settingsColor, settingsSize, settingsPadding, 0.0F, onSettingsClick, current,
                    27648, 34);
            // The first call closes the row and the second closes the column, the reverse of the
            // order they were opened.
            current.endNode();
            current.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = current.endRestartGroup();
        // The restart callback is set only when endRestartGroup returns a scope.
        if (scope != null) {
            // The captured controller is the resolved one. A restart with bit 0 of defaults set
            // therefore brings back the same default controller and does not build a new one.
            NavHostController scopeController = controller;
            scope.updateScope((nextComposer, nextChanged) -> restartHomeActionBar(scopeController, changed, defaults,
                    (Composer) nextComposer, (Integer) nextChanged));
        }
    }

    private static final Unit openInfo(NavHostController navController) {
        // Mask 6 leaves navOptions and navigatorExtras at their defaults, so the "info" route is
        // navigated to with no extra options.
        NavController.navigate$default(navController, "info", null, null, 6, null);
        return Unit.INSTANCE;
    }

    private static final Unit openSettings(NavHostController navController) {
        NavController.navigate$default(navController, "settings", null, null, 6, null);
        return Unit.INSTANCE;
    }

    private static final Unit restartHomeActionBar(NavHostController navController, int changed, int defaults,
            Composer composer, int force) {
        // OR-ing 1 into changed marks the call as a restart, which lets the defaults block keep
        // the existing controller. updateChangedFlags then adjusts the remaining bits before they
        // are reused.
        HomeActionBar(navController, composer, UpdateChangedFlagsKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
