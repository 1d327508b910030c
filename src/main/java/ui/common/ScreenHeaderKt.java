/*
 * Draws a screen's top bar. ScreenHeader resolves defaults for navController, icon, onIconClick
 * and background, then emits a full-width column over the background that holds a 56 dp row. The
 * row holds a back icon whose click logs a back_button CLICK and pops the controller's back stack.
 * It also holds the title as a single-line Text that takes the width left over, and, only when
 * icon is non-null, a trailing icon that forwards clicks to onIconClick. Each click handler is
 * remembered and rebuilt only when what it captures changes. A restart scope replays the call with
 * the values used.
 */
package ui.common;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;

import androidx.navigation.Navigator;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.UpdateChangedFlagsKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;

/**
 * Abstract and stateless: every member is static, so the class serves only as a holder for
 * ScreenHeader and its click and restart helpers.
 */
public abstract class ScreenHeaderKt {
    /**
     * Draws a column over background holding one row: a back icon, the title, and a trailing
     * action icon when icon is non-null. In $default, bit 1 is text, 2 navController, 4 icon, 8
     * onIconClick and 0x10 background.
     */
    public static final void ScreenHeader(String text, androidx.navigation.NavHostController navController, Integer icon, Function0 onIconClick, long background, Composer composer, int $changed, int $default) {
        // $dirty holds bit 0 plus one three-bit slot per parameter: text 0xe, navController 0x70,
        // icon 0x380, onIconClick 0x1c00, background 0xe000. A check writes 2 into its slot when it
        // returns true and 1 otherwise. A defaulted text, icon or onIconClick writes 3; a defaulted
        // navController or background writes 1.
        int $dirty = $changed;
        // The null check on text runs before startRestartGroup, so a null text fails before any
        // group is opened.
        Intrinsics.checkNotNullParameter(text, "text");
        Composer $composer = composer.startRestartGroup(-1091523264);
        // Work out which parameters changed since the last composition.
        if (($default & 1) != 0) {
            // text gets no default value in this method. With $default bit 1 set, only its slot is
            // marked 3, and the text passed in is still displayed.
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = ($composer.changed(text) ? 4 : 2) | $changed;
        }
        androidx.navigation.NavHostController navController1;
        // navController is compared only when the caller left its slot empty. A defaulted one gets
        // 16 (slot value 1), because the passed value will be replaced by a remembered controller.
        if (($changed & 0x30) == 0) {
            int navBits;
            if (($default & 2) == 0) {
                navController1 = navController;
                if ($composer.changed(navController)) {
                    navBits = 32;
                } else {
                    navBits = 16;
                }
            } else {
                navController1 = navController;
                navBits = 16;
            }
            $dirty |= navBits;
        } else {
            navController1 = navController;
        }
        int iconDefault = $default & 4;
        Integer icon1;
        if (iconDefault != 0) {
            $dirty |= 0x180;
            icon1 = icon;
        } else if (($changed & 0x180) == 0) {
            icon1 = icon;
            $dirty |= $composer.changed(icon) ? 256 : 128;
        } else {
            icon1 = icon;
        }
        int clickDefault = $default & 8;
        Function0 onClick1;
        if (clickDefault != 0) {
            $dirty |= 0xc00;
            onClick1 = onIconClick;
        } else if (($changed & 0xc00) == 0) {
            onClick1 = onIconClick;
            $dirty |= $composer.changed(onIconClick) ? 2048 : 1024;
        } else {
            onClick1 = onIconClick;
        }
        // The short-circuit stops composer.changed(background) from running for a defaulted
        // background, which always gets 8192 (slot value 1).
        if (($changed & 0x6000) == 0) {
            int backgroundBits;
            if (($default & 0x10) == 0 && $composer.changed(background)) {
                backgroundBits = 16384;
            } else {
                backgroundBits = 8192;
            }
            $dirty |= backgroundBits;
        }
        // Skipping needs bit 0 clear and the low bit of every slot set. Mask 0x2493 picks bits 0,
        // 1, 4, 7, 10 and 13, and 9362 (0x2492) is all of them except bit 0. A slot holding 2
        // therefore always runs the body, while 1 or 3 leaves the choice to getSkipping().
        if (($dirty & 0x2493) == 9362 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            $composer.startDefaults();
            // When bit 0 of $changed is set and getDefaultsInvalid() is false, no defaults are computed and the
            // passed values are kept. Only the navController and background slots are zeroed if
            // those arguments were defaulted.
            if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                if (($default & 2) != 0) {
                    $dirty &= ~0x70;
                }
                if (($default & 0x10) != 0) {
                    $dirty &= ~0xe000;
                }
            } else {
                if (($default & 2) != 0) {
                    // rememberNavController is called with no extra navigators. Because the
                    // controller is remembered, default runs after the first return the same
                    // instance.
                    navController1 = androidx.navigation.compose.NavHostControllerKt.rememberNavController(new Navigator[0], $composer, 0);
                    $dirty &= ~0x70;
                }
                if (iconDefault != 0) {
                    icon1 = null;
                }
                if (clickDefault != 0) {
                    // The no-op is built only while the slot still holds Composer.Companion.getEmpty(); after
                    // that the stored lambda is reused.
                    $composer.startReplaceGroup(1332097251);
                    Object remembered = $composer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = (Function0) () -> ScreenHeader$lambda$1$lambda$0();
                        $composer.updateRememberedValue(remembered);
                    }
                    onClick1 = (Function0) remembered;
                    $composer.endReplaceGroup();
                }
                if (($default & 0x10) != 0) {
                    // The default background is read through getScreenBackground from the current
                    // MaterialTheme colour scheme, so it follows whatever theme wraps this call.
                    background = app.ui.theme.ColorKt.getScreenBackground(androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme($composer, androidx.compose.material3.MaterialTheme.$stable));
                    $dirty &= ~0xe000;
                }
            }
            // The resolved controller goes into a final local so the back-click lambda below can
            // capture it.
            androidx.navigation.NavHostController resolvedNavController = navController1;
            $composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1091523264, $dirty, -1,
                        "com.example.contractioncounter.ui.common.ScreenHeader (ScreenHeader.kt:32)");
            }
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // The column chain is fillMaxWidth (mask 1 keeps the full fraction), then the resolved
            // background (mask 2 keeps the default shape), with ComposeUtilsKt.safeDrawingTop
            // applied on top of that chain.
            androidx.compose.ui.Modifier columnModifier = ComposeUtilsKt.safeDrawingTop(androidx.compose.foundation.BackgroundKt.background$default(SizeKt.fillMaxWidth$default(modifierCompanion, 0.0F, 1, null), background, null, 2,
                    null));
            androidx.compose.foundation.layout.Arrangement arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE;
            androidx.compose.foundation.layout.Arrangement.Vertical columnArrangement = arrangement.getTop();
            androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
            MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(columnArrangement, alignment.getStart(), $composer, 0);
            int columnKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            androidx.compose.runtime.CompositionLocalMap columnLocalMap = $composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnMaterialized = ComposedModifierKt.materializeModifier($composer, columnModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 columnFactory = node.getConstructor();
            if (!($composer.getApplier() instanceof Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            // A node is created only while inserting; on recomposition the existing one is reused
            // and only updated.
            if ($composer.getInserting()) {
                $composer.createNode(columnFactory);
            } else {
                $composer.useNode();
            }
            Composer columnUpdater = Updater.constructorImpl($composer);
            Updater.setImpl(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
            Updater.setImpl(columnUpdater, columnLocalMap, node.getSetResolvedCompositionLocals());
            Function2 columnKeyBlock = node.getSetCompositeKeyHash();
            // The key hash is pushed into the node only on insert or when it differs from the
            // remembered value.
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                columnUpdater.updateRememberedValue(columnKeyHash);
                columnUpdater.apply(columnKeyHash, columnKeyBlock);
            }
            Updater.setImpl(columnUpdater, columnMaterialized, node.getSetModifier());
            androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            // The row is fixed at 56 dp high, lays out its children from the start, and centres
            // them vertically.
            androidx.compose.ui.Modifier rowModifier = SizeKt.height(modifierCompanion, androidx.compose.ui.unit.Dp.constructorImpl(56));
            androidx.compose.ui.Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
            MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(arrangement.getStart(), verticalAlignment, $composer, 48);
            int rowKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            androidx.compose.runtime.CompositionLocalMap rowLocalMap = $composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowMaterialized = ComposedModifierKt.materializeModifier($composer, rowModifier);
            Function0 rowFactory = node.getConstructor();
            if (!($composer.getApplier() instanceof Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(rowFactory);
            } else {
                $composer.useNode();
            }
            Composer rowUpdater = Updater.constructorImpl($composer);
            Updater.setImpl(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
            Updater.setImpl(rowUpdater, rowLocalMap, node.getSetResolvedCompositionLocals());
            Function2 rowKeyBlock = node.getSetCompositeKeyHash();
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                rowUpdater.updateRememberedValue(rowKeyHash);
                rowUpdater.apply(rowKeyHash, rowKeyBlock);
            }
            Updater.setImpl(rowUpdater, rowMaterialized, node.getSetModifier());
            androidx.compose.foundation.layout.RowScopeInstance rowScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
            int backIcon = app.res.DrawableIds.backIcon;
            androidx.compose.material3.MaterialTheme theme = androidx.compose.material3.MaterialTheme.INSTANCE;
            int themeStable = androidx.compose.material3.MaterialTheme.$stable;
            // Both icons in the row share these values: a 48 dp size and 12 dp padding, with a
            // tint from getOnScreenBackground of the current colour scheme.
            long backTint = app.ui.theme.ColorKt.getOnScreenBackground(theme.getColorScheme($composer, themeStable));
            float iconSizeValue = 48;
            float iconSize = androidx.compose.ui.unit.Dp.constructorImpl(iconSizeValue);
            float iconPaddingValue = 12;
            float iconPadding = androidx.compose.ui.unit.Dp.constructorImpl(iconPaddingValue);
            // The replace group gives the back-click slot its own key, so the remembered lambda is
            // found in the same place on every run.
            $composer.startReplaceGroup(1342239217);
            // The lambda captures resolvedNavController, so it is rebuilt whenever this check fires.
            // Reusing it would send back presses to the controller it first captured.
            boolean navChanged = $composer.changed(resolvedNavController);
            Object backRemembered = $composer.rememberedValue();
            if (navChanged || backRemembered == Composer.Companion.getEmpty()) {
                backRemembered = (Function0) () -> onBackClick(resolvedNavController);
                $composer.updateRememberedValue(backRemembered);
            }
            Function0 onBack = (Function0) backRemembered;
            $composer.endReplaceGroup();
            // iconContent receives 27648 (0x6c00), which is slot value 3 for its fourth and fifth
            // arguments, the constant size and padding. Mask 34 (bits 1 and 5) leaves its second
            // and sixth arguments at their defaults.
            Icon.iconContent(backIcon, null, backTint, iconSize, iconPadding, 0.0F, onBack, $composer, 27648, 34);
            int fontSize;
            // When ComposeUtilsKt.isPtLanguage() returns true the size is 19, otherwise 20. Each
            // branch opens a replace group with its own key, and the single endReplaceGroup after
            // the size is computed closes whichever group was opened.
            if (ComposeUtilsKt.isPtLanguage()) {
                $composer.startReplaceGroup(1342245989);
                fontSize = 19;
            } else {
                $composer.startReplaceGroup(1342246565);
                fontSize = 20;
            }
            // The number is wrapped as a Dp and handed to ComposeUtilsKt.toSp, which yields the
            // text size.
            long textSize = ComposeUtilsKt.toSp(androidx.compose.ui.unit.Dp.constructorImpl(fontSize));
            $composer.endReplaceGroup();
            androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getNormal();
            long textColor = app.ui.theme.ColorKt.getOnScreenBackground(theme.getColorScheme($composer, themeStable));
            navController1 = resolvedNavController;
            // Text's default mask 122832 leaves only bits 0-3, 5 and 13 clear. So text, modifier,
            // colour, font size, fontWeight (normal) and maxLines (1) are the only arguments used,
            // and the title stays on one line. The flags give text its own slot and mark
            // fontWeight and maxLines static (3). weight(1f) with the default fill lets the title
            // take the width the icons leave.
            androidx.compose.material3.TextKt.Text(text, RowScope.weight$default(rowScope, modifierCompanion, 1.0F, false, 2, null), textColor, textSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 1,
                    0, null, null, $composer, $dirty & 0xe | 0x30000, 3072, 122832);
            $composer.startReplaceGroup(1342253183);
            // The action icon is emitted only for a non-null icon. Its replace group keeps the
            // icon's remembered slots apart, so toggling icon between null and a value does not
            // shift anything after it.
            if (icon1 != null) {
                float actionSize = androidx.compose.ui.unit.Dp.constructorImpl(iconSizeValue);
                long actionTint = app.ui.theme.ColorKt.getOnScreenBackground(theme.getColorScheme($composer, themeStable));
                float actionPadding = androidx.compose.ui.unit.Dp.constructorImpl(iconPaddingValue);
                // icon1 is non-null inside this branch, so the unboxing to int cannot meet null.
                int iconId = icon1;
                $composer.startReplaceGroup(1342260082);
                // 0x1c00 is onIconClick's slot, and only 2048 (slot value 2) rebuilds the wrapper. A
                // defaulted onIconClick leaves 3072 there, so the no-op wrapper is kept.
                int clickChanged = ($dirty & 0x1c00) == 2048 ? 1 : 0;
                Object clickRemembered = $composer.rememberedValue();
                if (clickChanged != 0 || clickRemembered == Composer.Companion.getEmpty()) {
                    // The wrapper calls the onIconClick captured on the run that built it.
                    Function0 callback = onClick1;
                    clickRemembered = (Function0) () -> invokeIconClick(callback);
                    $composer.updateRememberedValue(clickRemembered);
                }
                Function0 onIcon = (Function0) clickRemembered;
                $composer.endReplaceGroup();
                // $dirty >> 6 & 0xe moves icon's slot (bits 7-9) into iconContent's first slot.
                // With slot value 2 that is 256 >> 6 = 4. 0x6c00 and mask 34 mark and default the
                // same arguments as for the back icon.
                Icon.iconContent(iconId, null, actionTint, actionSize, actionPadding, 0.0F, onIcon, $composer, $dirty >> 6 & 0xe | 0x6c00, 34);
            }
            $composer.endReplaceGroup();
            // These calls close the row and then the column, in reverse order of their
            // startReusableNode calls.
            $composer.endNode();
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        // text is captured as passed, since it is never replaced. The other captured values are
        // the resolved ones, so a restart hands the same defaults back with bit 0 set.
        if (endRestartGroup != null) {
            androidx.navigation.NavHostController navControllerFinal = navController1;
            Integer iconFinal = icon1;
            Function0 onClickFinal = onClick1;
            long backgroundFinal = background;
            // Lets the runtime recompose this header on its own.
            endRestartGroup.updateScope((composer2, changed2) -> ScreenHeader$lambda$10(text, navControllerFinal, iconFinal, onClickFinal, backgroundFinal, $changed, $default, (Composer) composer2, (Integer) changed2));
        }
    }

    /**
     * This is the default onIconClick: it only returns Unit.
     */
    private static final Unit ScreenHeader$lambda$1$lambda$0() {
        return Unit.INSTANCE;
    }

    /**
     * Every back press is logged as a "back_button" CLICK before popBackStack() runs on the controller. The
     * mask 12 (bits 2 and 3) leaves logEvent's third and fourth parameters at their defaults.
     */
    private static final Unit onBackClick(androidx.navigation.NavHostController navController) {
        analytics.AnalyticsTracker.trackActionDefaults(analytics.AnalyticsTracker.Companion.getInstance(), "back_button", analytics.Action.CLICK, null, null, 12, null);
        // popBackStack's Boolean result is ignored, so a press with nothing to pop still logs the
        // event.
        navController.popBackStack();
        return Unit.INSTANCE;
    }

    /**
     * This runs through the remembered wrapper, and the callback's return value is discarded.
     */
    private static final Unit invokeIconClick(Function0 onIconClick) {
        onIconClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * The restart lambda drops the changed value it is given and replays the original $changed
     * with bit 0 set, along with the original $default.
     */
    private static final Unit ScreenHeader$lambda$10(String text, androidx.navigation.NavHostController navController, Integer icon, Function0 onIconClick, long background, int $changed, int $default, Composer composer, int changed) {
        ScreenHeader(text, navController, icon, onIconClick, background, composer, UpdateChangedFlagsKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
