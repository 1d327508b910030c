/*
 * Builds a full-screen Compose layout. After deciding from $changed and $default whether it can
 * skip, FullScreen fills in any defaulted arguments and emits an outer column painted with the
 * background. That column holds ScreenHeader, the optional top content, and an inner column that
 * holds the bottom content. The inner column scrolls vertically when scrollable is true and is
 * padded on both sides by contentHorizontalPadding. The values finally used, defaults included,
 * are captured in the restart scope. FullScreen$lambda$8 calls FullScreen again with them and with
 * bit 0 of $changed set, so a restart reuses them instead of resolving the defaults again.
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

/**
 * Abstract and stateless: every member is static, so the class only holds FullScreen and its two
 * helper lambdas.
 */
public abstract class FullScreenKt {
    /**
     * Fills a column with background and stacks ScreenHeader, then topContent if given, then an
     * inner column padded by contentHorizontalPadding that holds bottomContent. In $default, bit 1
     * is text, 2 navController, 4 background, 8 scrollable, 0x10 icon, 0x20 onIconClick, 0x40
     * topContent, 0x80 contentHorizontalPadding and 0x100 bottomContent.
     */
    public static final void FullScreen(String text, androidx.navigation.NavHostController navController, long background, boolean scrollable, Integer icon, Function0 onIconClick, Function2 topContent, float contentHorizontalPadding, Function2 bottomContent, Composer composer, int $changed, int $default) {
        // The slots are text 0xe, navController 0x70, background 0x380, scrollable 0x1c00, icon
        // 0xe000, onIconClick 0x70000, topContent 0x380000, contentHorizontalPadding 0x1c00000 and
        // bottomContent 0xe000000. A defaulted navController, background or padding writes slot
        // value 1, so it never blocks skipping.
        int $dirty = $changed;
        // The restart group keyed 2039512678 brackets the whole body. It is closed by
        // endRestartGroup at the end on both the skip path and the run path, and that call is what
        // hands back the scope used for restarts.
        Composer $composer = composer.startRestartGroup(2039512678);
        // Work out which parameters changed since the last composition.
        int textDefault = $default & 1;
        // 6 is slot value 3 in the 0xe slot, read as static. A caller that already set either bit
        // of 6 in $changed is taken at its word, and composer.changed(text) is not called.
        if (textDefault != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = ($composer.changed(text) ? 4 : 2) | $changed;
        }
        androidx.navigation.NavHostController navController1;
        // navController is compared only when the caller left its slot empty. A defaulted
        // navController always gets 16 (slot value 1), because the value passed in is replaced by
        // a remembered controller further down.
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
        if (($changed & 0x180) == 0) {
            int backgroundBits;
            // Because of the short-circuit, composer.changed(background) runs only for a supplied
            // background; a defaulted one always gets 128 (slot value 1).
            if (($default & 4) == 0 && $composer.changed(background)) {
                backgroundBits = 256;
            } else {
                backgroundBits = 128;
            }
            $dirty |= backgroundBits;
        }
        int scrollableDefault = $default & 8;
        if (scrollableDefault != 0) {
            $dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            $dirty |= $composer.changed(scrollable) ? 2048 : 1024;
        }
        int iconDefault = $default & 0x10;
        Integer icon1;
        if (iconDefault != 0) {
            $dirty |= 0x6000;
            icon1 = icon;
        } else if (($changed & 0x6000) == 0) {
            icon1 = icon;
            $dirty |= $composer.changed(icon) ? 16384 : 8192;
        } else {
            icon1 = icon;
        }
        int clickDefault = $default & 0x20;
        if (clickDefault != 0) {
            $dirty |= 0x30000;
        } else if (($changed & 0x30000) == 0) {
            $dirty |= $composer.changed(onIconClick) ? 131072 : 65536;
        }
        int topDefault = $default & 0x40;
        if (topDefault != 0) {
            $dirty |= 0x180000;
        } else if (($changed & 0x180000) == 0) {
            $dirty |= $composer.changed(topContent) ? 1048576 : 524288;
        }
        if (($changed & 0xc00000) == 0) {
            // The same pattern applies to contentHorizontalPadding inside slot 0x1c00000: 8388608
            // is 0x800000 (slot value 2) and 4194304 is 0x400000 (slot value 1). The check mask
            // 0xc00000 covers only the slot's two low bits.
            $dirty |= ($default & 0x80) == 0 && $composer.changed(contentHorizontalPadding) ? 8388608 : 4194304;
        }
        int bottomDefault = $default & 0x100;
        if (bottomDefault != 0) {
            $dirty |= 0x6000000;
        } else if (($changed & 0x6000000) == 0) {
            $dirty |= $composer.changed(bottomContent) ? 67108864 : 33554432;
        }
        String text1;
        Function0 onIconClick1;
        Function2 topContent1;
        Function2 bottomContent1;
        // Skipping needs bit 0 clear and slot value 1 or 3 in all nine slots. 0x2492493 picks bit
        // 0 plus the low bit of each slot, and 38347922 is 0x2492492, the same bits without bit 0.
        // For example, a changed text (slot value 2, bits 0b100) fails the test, and the body
        // runs.
        if (($dirty & 0x2492493) == 38347922 && $composer.getSkipping()) {
            // On a skip the passed values are copied unchanged, so the restart scope below still
            // has values to capture.
            $composer.skipToGroupEnd();
            text1 = text;
            onIconClick1 = onIconClick;
            topContent1 = topContent;
            bottomContent1 = bottomContent;
        } else {
            $composer.startDefaults();
            // FullScreen$lambda$8 sets bit 0 of $changed when the runtime restarts this scope.
            // While defaults are still valid, the arguments then already hold the defaults
            // resolved on the last run, so they are kept and the defaults group is skipped.
            if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                // The default branch below also zeroes these three slots after resolving the
                // arguments, so both paths leave $dirty the same for navController, background and
                // padding.
                if (($default & 2) != 0) {
                    $dirty &= ~0x70;
                }
                if (($default & 4) != 0) {
                    $dirty &= ~0x380;
                }
                if (($default & 0x80) != 0) {
                    $dirty &= 0xfe3fffff;
                }
                text1 = text;
                onIconClick1 = onIconClick;
                topContent1 = topContent;
                bottomContent1 = bottomContent;
            } else {
                // The defaults are: an empty text, a remembered NavHostController, the theme's
                // screen background, scrollable true, no icon, a remembered no-op click, no top or
                // bottom content, and padding from ComposeUtilsKt.calculateContainerPadding().
                if (textDefault != 0) {
                    text1 = "";
                } else {
                    text1 = text;
                }
                if (($default & 2) != 0) {
                    // rememberNavController keeps the controller in the composition, so later
                    // default runs get the same instance rather than a new one.
                    navController1 = androidx.navigation.compose.NavHostControllerKt.rememberNavController(new Navigator[0], $composer, 0);
                    $dirty &= ~0x70;
                }
                if (($default & 4) != 0) {
                    background = app.ui.theme.ColorKt.getScreenBackground(androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme($composer, androidx.compose.material3.MaterialTheme.$stable));
                    $dirty &= ~0x380;
                }
                if (scrollableDefault != 0) {
                    scrollable = true;
                }
                if (iconDefault != 0) {
                    icon1 = null;
                }
                if (clickDefault != 0) {
                    // The replace group with its own key gives the no-op click a slot of its own.
                    // It is created once and reused for as long as onIconClick stays defaulted.
                    $composer.startReplaceGroup(1492887109);
                    Object remembered = $composer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = (Function0) () -> FullScreen$lambda$1$lambda$0();
                        $composer.updateRememberedValue(remembered);
                    }
                    onIconClick1 = (Function0) remembered;
                    $composer.endReplaceGroup();
                } else {
                    onIconClick1 = onIconClick;
                }
                if (topDefault != 0) {
                    topContent1 = null;
                } else {
                    topContent1 = topContent;
                }
                if (($default & 0x80) != 0) {
                    contentHorizontalPadding = ComposeUtilsKt.calculateContainerPadding();
                    $dirty &= 0xfe3fffff;
                }
                if (bottomDefault != 0) {
                    bottomContent1 = null;
                } else {
                    bottomContent1 = bottomContent;
                }
            }
            $composer.endDefaults();
            // Trace events are emitted only while a trace is active, and traceEventStart and
            // traceEventEnd are paired inside this same branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2039512678, $dirty, -1, "com.example.contractioncounter.ui.common.FullScreen (FullScreen.kt:30)");
            }
            androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
            // The outer chain is fillMaxSize and then background with the resolved colour. Mask 1
            // leaves fillMaxSize's fraction at its default, and mask 2 leaves the background shape
            // at its default.
            androidx.compose.ui.Modifier outerModifier = androidx.compose.foundation.BackgroundKt.background$default(SizeKt.fillMaxSize$default(modifier, 0.0F, 1, null), background, null, 2, null);
            androidx.compose.foundation.layout.Arrangement arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE;
            androidx.compose.foundation.layout.Arrangement.Vertical columnArrangement = arrangement.getTop();
            androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
            MeasurePolicy outerPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(columnArrangement, alignment.getStart(), $composer, 0);
            // The key hash, composition locals and materialized modifier are read before the node
            // starts, then pushed into the node by the Updater calls below.
            int outerKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            androidx.compose.runtime.CompositionLocalMap outerLocalMap = $composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier outerMaterialized = ComposedModifierKt.materializeModifier($composer, outerModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 outerFactory = node.getConstructor();
            // Layout nodes are emitted only through an Applier; anything else is reported through
            // invalidApplier before a node is started.
            if (!($composer.getApplier() instanceof Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            // A node is created only while the composer is inserting. On recomposition the
            // existing node is reused and only its properties are updated.
            if ($composer.getInserting()) {
                $composer.createNode(outerFactory);
            } else {
                $composer.useNode();
            }
            Composer outerUpdater = Updater.constructorImpl($composer);
            Updater.setImpl(outerUpdater, outerPolicy, node.getSetMeasurePolicy());
            Updater.setImpl(outerUpdater, outerLocalMap, node.getSetResolvedCompositionLocals());
            Function2 outerKeyBlock = node.getSetCompositeKeyHash();
            // The key hash is written only on insert or when it differs from the remembered one,
            // which avoids a node update on every recomposition.
            if (outerUpdater.getInserting() || !Intrinsics.areEqual(outerUpdater.rememberedValue(), outerKeyHash)) {
                outerUpdater.updateRememberedValue(outerKeyHash);
                outerUpdater.apply(outerKeyHash, outerKeyBlock);
            }
            Updater.setImpl(outerUpdater, outerMaterialized, node.getSetModifier());
            androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            int shiftedDirty = $dirty >> 6;
            // text and navController share slot positions with ScreenHeader and pass straight
            // through. The shift by 6 moves icon (0xe000 → 0x380) and onIconClick (0x70000 → 0x1c00)
            // into ScreenHeader's slots. The 0L background is ignored, because $default 16 makes
            // the header resolve its own.
            ScreenHeaderKt.ScreenHeader(text1, navController1, icon1, onIconClick1, 0L, $composer, $dirty & 0xe | $dirty & 0x70 | shiftedDirty & 0x380 | shiftedDirty & 0x1c00, 16);
            // The replace group keeps topContent's slots apart from what follows, so switching
            // between null and non-null content does not shift later groups. $dirty >> 18 & 0xe
            // moves topContent's slot (bits 19-21) down to bits 1-3. For slot value 2 that is
            // 0x100000 >> 18 = 4.
            $composer.startReplaceGroup(441855946);
            if (topContent1 != null) {
                topContent1.invoke($composer, $dirty >> 18 & 0xe);
            }
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(441857038);
            // rememberScrollState is called only when scrollable is true, and this replace group
            // keeps its slot separate so that flipping scrollable does not misalign later
            // remembered values. The scroll state starts at position 0. Mask 14 leaves enabled,
            // flingBehavior and reverseScrolling at their defaults.
            androidx.compose.ui.Modifier contentBase = scrollable
                    ? androidx.compose.foundation.ScrollKt.verticalScroll$default(modifier, androidx.compose.foundation.ScrollKt.rememberScrollState(0, $composer, 0, 1), false,
                    null, false, 14, null) : modifier;
            $composer.endReplaceGroup();
            // This uses the horizontal/vertical padding overload: contentHorizontalPadding goes on
            // both sides, and mask 2 leaves vertical at its default.
            androidx.compose.ui.Modifier contentModifier = androidx.compose.foundation.layout.PaddingKt.padding$default(SizeKt.fillMaxSize$default(contentBase, 0.0F, 1, null), contentHorizontalPadding, 0.0F,
                    2, null);
            MeasurePolicy contentPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), $composer, 0);
            int contentKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            androidx.compose.runtime.CompositionLocalMap contentLocalMap = $composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier contentMaterialized = ComposedModifierKt.materializeModifier($composer, contentModifier);
            Function0 contentFactory = node.getConstructor();
            if (!($composer.getApplier() instanceof Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(contentFactory);
            } else {
                $composer.useNode();
            }
            Composer contentUpdater = Updater.constructorImpl($composer);
            Updater.setImpl(contentUpdater, contentPolicy, node.getSetMeasurePolicy());
            Updater.setImpl(contentUpdater, contentLocalMap, node.getSetResolvedCompositionLocals());
            Function2 contentKeyBlock = node.getSetCompositeKeyHash();
            if (contentUpdater.getInserting() || !Intrinsics.areEqual(contentUpdater.rememberedValue(), contentKeyHash)) {
                contentUpdater.updateRememberedValue(contentKeyHash);
                contentUpdater.apply(contentKeyHash, contentKeyBlock);
            }
            Updater.setImpl(contentUpdater, contentMaterialized, node.getSetModifier());
            // bottomContent runs inside the inner column. $dirty >> 24 & 0xe brings its slot (bits
            // 25-27) down to bits 1-3.
            $composer.startReplaceGroup(2027510025);
            if (bottomContent1 != null) {
                bottomContent1.invoke($composer, $dirty >> 24 & 0xe);
            }
            $composer.endReplaceGroup();
            // The two endNode calls close the inner column and then the outer one, matching the
            // two startReusableNode calls in reverse order.
            $composer.endNode();
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        // endRestartGroup gives null when no restart scope is needed. Otherwise the values used on
        // this run are copied into final locals for the lambda, so a restart passes the same
        // defaults back in.
        if (endRestartGroup != null) {
            String textFinal = text1;
            androidx.navigation.NavHostController navControllerFinal = navController1;
            long backgroundFinal = background;
            boolean scrollableFinal = scrollable;
            Integer iconFinal = icon1;
            Function0 onIconClickFinal = onIconClick1;
            Function2 topContentFinal = topContent1;
            float paddingFinal = contentHorizontalPadding;
            Function2 bottomContentFinal = bottomContent1;
            // Lets the runtime recompose this screen on its own.
            endRestartGroup.updateScope((composer2, changed2) -> FullScreen$lambda$8(textFinal, navControllerFinal, backgroundFinal, scrollableFinal, iconFinal, onIconClickFinal, topContentFinal, paddingFinal, bottomContentFinal, $changed, $default, (Composer) composer2,
                    (Integer) changed2));
        }
    }

    /**
     * This is the default onIconClick: it only returns Unit.
     */
    private static final Unit FullScreen$lambda$1$lambda$0() {
        return Unit.INSTANCE;
    }

    /**
     * The restart lambda ignores the changed value it receives. It hands updateChangedFlags the
     * original $changed with bit 0 set, together with the original $default, so FullScreen keeps
     * the captured arguments.
     */
    private static final Unit FullScreen$lambda$8(String text, androidx.navigation.NavHostController navController, long background, boolean scrollable, Integer icon, Function0 onIconClick, Function2 topContent, float padding, Function2 bottomContent, int $changed, int $default, Composer composer, int changed) {
        FullScreen(text, navController, background, scrollable, icon, onIconClick, topContent, padding, bottomContent, composer, UpdateChangedFlagsKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
