/*
 * Renders a two-step language picker in Compose: a scrollable list of languages, then a
 * confirmation dialog that switches the app locale. One remembered state holds the picked language
 * tag and decides which step is composed. While it is null the list dialog shows; once a row or
 * checkbox writes a tag, the next recomposition shows the confirmation instead. Confirming records
 * an analytics event and hands the locale to AppCompatDelegate, while the reset path clears the
 * state and closes through the caller's dismiss callback. The list comes from LocaleUtils,
 * reordered so supported locales lead, or from a fixed list in previews.
 */
package app.transfer;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.CheckboxDefaults;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.UpdateChangedFlagsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.InspectionModeKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.core.os.LocaleListCompat;

import analytics.Action;
import analytics.AnalyticsTracker;

import ui.common.ComposeUtilsKt;
import ui.common.MaterialDialogKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import localization.LocaleUtils;

import app.res.StringIds;

import app.ui.theme.ColorKt;

/**
 * Groups the dialog composable and its callback helpers as static members, so the lambdas created
 * during composition can call them without an instance.
 */
public abstract class LanguageDialogKt {
    /**
     * Entry point for the recompose scope registered at the end of LanguageDialog; it forwards to
     * restartLanguageDialog, which calls the composable again with the original changed flags.
     */
    public static Unit recomposeLanguageDialog(Function0 dismiss, int changed, Composer composer, int flags) {
        return restartLanguageDialog(dismiss, changed, composer, flags);
    }

    // Shows the language list until one is picked, then asks to confirm the switch.
    public static final void LanguageDialog(Function0 dismiss, Composer composer, int changed) {
        // dirty starts as the caller's changed flags and gets the dismiss bits filled in when the
        // caller left them unknown.
        int dirty = changed;
        Composer currentComposer = composer.startRestartGroup(2055581017);
        // The bits under mask 6 describe the dismiss parameter; when both are clear the caller
        // gave no information, so the composer compares the lambda instance itself, where 4 means
        // changed and 2 means unchanged.
        if ((changed & 6) == 0) {
            dirty = (currentComposer.changedInstance(dismiss) ? 4 : 2) | changed;
        }
        // Skips the whole body only when the force bit is clear, dismiss is marked unchanged
        // (value 2), and the composer allows skipping; any other combination re-runs everything
        // below.
        if ((dirty & 3) == 2 && currentComposer.getSkipping()) {
            currentComposer.skipToGroupEnd();
        } else {
            // Trace markers run only while tracing is active; this start is matched by the end
            // call after both dialog branches.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2055581017, dirty, -1,
                        "com.example.contractioncounter.ui.settings.dialogs.LanguageDialog (LanguageDialog.kt:48)");
            }
            // Runs on every composition that is not skipped, including the one that follows
            // picking a language.
            ComposeUtilsKt.logEvent("language_dialog", Action.OPEN, "");
            currentComposer.startReplaceGroup(509829757);
            Object rememberedState = currentComposer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            // Creates the selection state only on first composition; later passes get the same
            // MutableState back, so callbacks captured below keep writing into the instance this
            // function reads. The initial null selects the list step.
            if (rememberedState == composerCompanion.getEmpty()) {
                rememberedState = SnapshotStateKt.mutableStateOf$default(null, null, 2, null);
                currentComposer.updateRememberedValue(rememberedState);
            }
            MutableState selectedLanguageState = (MutableState) rememberedState;
            currentComposer.endReplaceGroup();
            currentComposer.startReplaceGroup(509833475);
            // No selection yet, so the list dialog is composed. The replace groups around each
            // branch let the composer drop one dialog and insert the other when the state flips.
            if (getSelectedLanguage(selectedLanguageState) == null) {
                String title = StringResources_androidKt.stringResource(StringIds.languageTitle, currentComposer, 0);
                // Zero content padding on the dialog, so the list content sets its own insets:
                // 24dp around the description and 12dp beside each row.
                PaddingValues contentPadding = PaddingKt.PaddingValues(Dp.constructorImpl(0));
                currentComposer.startReplaceGroup(509838614);
                Object rememberedApply = currentComposer.rememberedValue();
                if (rememberedApply == composerCompanion.getEmpty()) {
                    // The list dialog's apply action does nothing, so this step ends only by
                    // picking a language or cancelling.
                    rememberedApply = (Function0) () -> noOp();
                    currentComposer.updateRememberedValue(rememberedApply);
                }
                Function0 onApply = (Function0) rememberedApply;
                currentComposer.endReplaceGroup();
                currentComposer.startReplaceGroup(509837184);
                // True when the dismiss slot (mask 0xe) reads 4, meaning the caller passed a
                // different lambda; the cached cancel callback is then rebuilt to capture the new
                // one.
                boolean dismissChanged = (dirty & 0xe) == 4;
                Object rememberedCancel = currentComposer.rememberedValue();
                if (dismissChanged || rememberedCancel == composerCompanion.getEmpty()) {
                    rememberedCancel = (Function0) () -> dismissLanguageList(dismiss);
                    currentComposer.updateRememberedValue(rememberedCancel);
                }
                Function0 onCancel = (Function0) rememberedCancel;
                currentComposer.endReplaceGroup();
                MaterialDialogKt.MaterialDialog(null, null, null, onApply, title, null, onCancel, false, null, null,
                        contentPadding, ComposableLambdaKt.rememberComposableLambda(530537704, true, new Function2() {
                    // Bridge called by the checkbox callback created inside the row loop.
                    public static Unit onLanguageChecked(String language, MutableState languageState, boolean checked) {
                        return selectCheckedLanguage(language, languageState, checked);
                    }

                    private static final Unit selectClickedLanguage(String language, MutableState languageState) {
                        LanguageDialogKt.setLanguage(languageState, language);
                        return Unit.INSTANCE;
                    }

                    // The checked flag is ignored, so toggling a box either way selects its
                    // language, the same as tapping the row.
                    private static final Unit selectCheckedLanguage(String language, MutableState languageState, boolean checked) {
                        LanguageDialogKt.setLanguage(languageState, language);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Composer composer3, int changed3) {
                        // Same skip rule as the outer function, applied to this lambda's own
                        // changed flags.
                        if ((changed3 & 3) == 2 && composer3.getSkipping()) {
                            composer3.skipToGroupEnd();
                        } else {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(530537704, changed3, -1,
                                        "com.example.contractioncounter.ui.settings.dialogs.LanguageDialog.<anonymous> (LanguageDialog.kt:58)");
                            }
                            // The list arrives in display order, and its first entry is the one
                            // whose checkbox is drawn checked.
                            List<String> languages = LanguageDialogKt.getLanguages(composer3, 0);
                            ScrollState scrollState = ScrollKt.rememberScrollState(0, composer3, 0, 1);
                            // Dividers above and below the list appear only when it can scroll in
                            // some direction; a list that fits under the height cap shows none.
                            // Reading the scroll state here makes scrolling recompose this lambda.
                            boolean showDivider = scrollState.getCanScrollForward() || scrollState.getCanScrollBackward();
                            Modifier.Companion modifierCompanion = Modifier.Companion;
                            // Caps the whole content at 630dp tall, with the minimum left at its
                            // default (mask 1), so long lists scroll inside the dialog instead of
                            // growing it.
                            Modifier contentModifier = SizeKt.heightIn$default(modifierCompanion, 0.0F, Dp.constructorImpl(630), 1, null);
                            // Local alias so the per-row lambdas capture the state created in the
                            // outer function.
                            MutableState languageState = selectedLanguageState;
                            Arrangement arrangement = Arrangement.INSTANCE;
                            Arrangement.Vertical verticalArrangement = arrangement.getTop();
                            Alignment.Companion alignmentCompanion = Alignment.Companion;
                            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement,
                                    alignmentCompanion.getStart(), composer3, 0);
                            // Emits the outer Column layout node by hand. It picks the measure
                            // policy and resolves the key hash, the locals and the materialized
                            // modifier, then creates or reuses the node and pushes each value into
                            // it. The same sequence repeats for the scroll column and for each
                            // row.
                            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
                            CompositionLocalMap localMap = composer3.getCurrentCompositionLocalMap();
                            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer3, contentModifier);
                            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                            Function0 constructor = nodeCompanion.getConstructor();
                            // Fails fast if the composer is not driving a UI node applier, since
                            // the node operations below need one.
                            if (!(composer3.getApplier() instanceof Applier)) {
                                ComposablesKt.invalidApplier();
                            }
                            composer3.startReusableNode();
                            // On first insertion a new layout node is created; on later passes the
                            // existing one is reused and only updated.
                            if (composer3.getInserting()) {
                                composer3.createNode(constructor);
                            } else {
                                composer3.useNode();
                            }
                            Composer columnUpdater = Updater.constructorImpl(composer3);
                            Updater.setImpl(columnUpdater, columnPolicy, nodeCompanion.getSetMeasurePolicy());
                            Updater.setImpl(columnUpdater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
                            Function2 setKeyHash = nodeCompanion.getSetCompositeKeyHash();
                            // The key hash is written only when the node is new or the stored hash
                            // differs, so unchanged nodes get no redundant apply.
                            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), keyHash)) {
                                columnUpdater.updateRememberedValue(keyHash);
                                columnUpdater.apply(keyHash, setKeyHash);
                            }
                            Updater.setImpl(columnUpdater, materializedModifier, nodeCompanion.getSetModifier());
                            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                            String description = StringResources_androidKt.stringResource(StringIds.languageDescription, composer3, 0);
                            float outerPadding = 24;
                            float startPadding = Dp.constructorImpl(outerPadding);
                            float topPadding = Dp.constructorImpl(outerPadding);
                            float itemPadding = 12;
                            // Description text is 18sp, padded 24dp at the start and top and 12dp
                            // below; mask 4 leaves the end padding at its default.
                            TextKt.Text(description,
                                    PaddingKt.padding$default(modifierCompanion, startPadding, topPadding, 0.0F, Dp.constructorImpl(itemPadding), 4, null),
                                    0L, TextUnitKt.getSp(18), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                    composer3, 3120, 0, 131060);
                            // The top divider has its own replace group so that toggling
                            // showDivider inserts or removes only the divider.
                            composer3.startReplaceGroup(-509052716);
                            if (showDivider) {
                                DividerKt.HorizontalDivider(null, 0.0F, ColorKt.getDividerColor(MaterialTheme.INSTANCE.getColorScheme(composer3, MaterialTheme.$stable)),
                                        composer3, 0, 3);
                            }
                            composer3.endReplaceGroup();
                            // The inner column scrolls vertically with the shared scrollState;
                            // mask 14 leaves enabled, fling behaviour and reverse scrolling at
                            // their defaults.
                            Modifier scrollModifier = ScrollKt.verticalScroll$default(modifierCompanion, scrollState, false, null, false, 14, null);
                            MeasurePolicy listPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignmentCompanion.getStart(), composer3, 0);
                            int listKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
                            CompositionLocalMap listLocalMap = composer3.getCurrentCompositionLocalMap();
                            Modifier materializedScrollModifier = ComposedModifierKt.materializeModifier(composer3, scrollModifier);
                            Function0 listConstructor = nodeCompanion.getConstructor();
                            if (!(composer3.getApplier() instanceof Applier)) {
                                ComposablesKt.invalidApplier();
                            }
                            composer3.startReusableNode();
                            if (composer3.getInserting()) {
                                composer3.createNode(listConstructor);
                            } else {
                                composer3.useNode();
                            }
                            Composer listUpdater = Updater.constructorImpl(composer3);
                            Updater.setImpl(listUpdater, listPolicy, nodeCompanion.getSetMeasurePolicy());
                            Updater.setImpl(listUpdater, listLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
                            Function2 setListKeyHash = nodeCompanion.getSetCompositeKeyHash();
                            if (listUpdater.getInserting() || !Intrinsics.areEqual(listUpdater.rememberedValue(), listKeyHash)) {
                                listUpdater.updateRememberedValue(listKeyHash);
                                listUpdater.apply(listKeyHash, setListKeyHash);
                            }
                            Updater.setImpl(listUpdater, materializedScrollModifier, nodeCompanion.getSetModifier());
                            // The loop sits in one group and rows carry no explicit keys, so the
                            // composer matches rows by position when the list changes.
                            composer3.startReplaceGroup(778289164);
                            for (String language : languages) {
                                Modifier.Companion itemCompanion = Modifier.Companion;
                                Modifier fullWidth = SizeKt.fillMaxWidth$default(itemCompanion, 0.0F, 1, null);
                                composer3.startReplaceGroup(778294382);
                                // Each row's click callback is cached and rebuilt only when that
                                // row's language string changes; the state is the same remembered
                                // object, so it needs no key.
                                boolean clickLanguageChanged = composer3.changed(language);
                                Object rememberedClick = composer3.rememberedValue();
                                if (clickLanguageChanged || rememberedClick == Composer.Companion.getEmpty()) {
                                    rememberedClick = (Function0) () -> selectClickedLanguage(language, languageState);
                                    composer3.updateRememberedValue(rememberedClick);
                                }
                                Function0 onClick = (Function0) rememberedClick;
                                composer3.endReplaceGroup();
                                // The row is clickable across its full width, with enabled, label
                                // and role at their defaults (mask 7). The 12dp horizontal padding
                                // comes after clickable, so it lies inside the touch target.
                                Modifier rowModifier = PaddingKt.padding$default(ClickableKt.clickable$default(fullWidth,
                                        false, null, null, onClick, 7, null), Dp.constructorImpl(itemPadding), 0.0F, 2, null);
                                Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                                // Row children start at the start edge and are centered
                                // vertically.
                                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer3, 48);
                                int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
                                CompositionLocalMap rowLocalMap = composer3.getCurrentCompositionLocalMap();
                                Modifier materializedRowModifier = ComposedModifierKt.materializeModifier(composer3, rowModifier);
                                ComposeUiNode.Companion rowNodeCompanion = ComposeUiNode.Companion;
                                Function0 rowConstructor = rowNodeCompanion.getConstructor();
                                if (!(composer3.getApplier() instanceof Applier)) {
                                    ComposablesKt.invalidApplier();
                                }
                                composer3.startReusableNode();
                                if (composer3.getInserting()) {
                                    composer3.createNode(rowConstructor);
                                } else {
                                    composer3.useNode();
                                }
                                Composer rowUpdater = Updater.constructorImpl(composer3);
                                Updater.setImpl(rowUpdater, rowPolicy, rowNodeCompanion.getSetMeasurePolicy());
                                Updater.setImpl(rowUpdater, rowLocalMap, rowNodeCompanion.getSetResolvedCompositionLocals());
                                Function2 setRowKeyHash = rowNodeCompanion.getSetCompositeKeyHash();
                                if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                                    rowUpdater.updateRememberedValue(rowKeyHash);
                                    rowUpdater.apply(rowKeyHash, setRowKeyHash);
                                }
                                Updater.setImpl(rowUpdater, materializedRowModifier, rowNodeCompanion.getSetModifier());
                                RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                                // A box is checked only for the list's first entry, not for the
                                // selection state, which is still null while this list shows. For
                                // example, with [ru, en, de] only the Russian row has a ticked
                                // box.
                                boolean isCurrent = Intrinsics.areEqual(language, CollectionsKt.first(languages));
                                composer3.startReplaceGroup(517433901);
                                boolean checkLanguageChanged = composer3.changed(language);
                                Object rememberedCheck = composer3.rememberedValue();
                                if (checkLanguageChanged || rememberedCheck == Composer.Companion.getEmpty()) {
                                    rememberedCheck = (Function1) checkedValue -> onLanguageChecked(language, languageState, (Boolean) checkedValue);
                                    composer3.updateRememberedValue(rememberedCheck);
                                }
                                Function1 onCheckedChange = (Function1) rememberedCheck;
                                composer3.endReplaceGroup();
                                // The checkbox is drawn at 88% scale. The checked fill uses the
                                // theme's thumb colour, the unchecked border uses the track
                                // colour, and the checkmark is transparent, so a checked box shows
                                // as a solid fill.
                                Modifier checkboxModifier = androidx.compose.ui.draw.ScaleKt.scale(itemCompanion, 0.88F);
                                CheckboxDefaults checkboxDefaults = CheckboxDefaults.INSTANCE;
                                MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                                int themeStable = MaterialTheme.$stable;
                                long uncheckedColor = ColorKt.getTrackColor(materialTheme.getColorScheme(composer3, themeStable));
                                CheckboxKt.Checkbox(isCurrent, onCheckedChange, checkboxModifier, false,
                                        checkboxDefaults.colors(ColorKt.getThumbColor(materialTheme.getColorScheme(composer3, themeStable)), uncheckedColor,
                                                Color.Companion.getTransparent(), 0L, 0L, 0L, composer3,
                                                CheckboxDefaults.$stable << 18 | 0x180, 56), null, composer3, 384, 40);
                                LocaleUtils localeUtils = LocaleUtils.INSTANCE;
                                // Each tag becomes a Locale only to get its label; the text shown
                                // is whatever LocaleUtils.getDisplayName returns.
                                Locale languageLocale = Locale.forLanguageTag(language);
                                TextKt.Text(localeUtils.getDisplayName(languageLocale), null, 0L, TextUnitKt.getSp(15), null, null, null, 0L,
                                        null, null, 0L, 0, false, 0, 0, null, null, composer3, 3072, 0, 131062);
                                // Closes the row node. endNode calls mirror startReusableNode in
                                // reverse order: the row here, then the scroll column and the
                                // outer column after the loop.
                                composer3.endNode();
                            }
                            composer3.endReplaceGroup();
                            composer3.endNode();
                            composer3.startReplaceGroup(-509007148);
                            if (showDivider) {
                                DividerKt.HorizontalDivider(null, 0.0F, ColorKt.getDividerColor(MaterialTheme.INSTANCE.getColorScheme(composer3, MaterialTheme.$stable)),
                                        composer3, 0, 3);
                            }
                            composer3.endReplaceGroup();
                            composer3.endNode();
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        }
                    }

                    @Override
                    public Object invoke(Object composer3, Object changed3) {
                        // Bridge from the generic Function2 signature: it unboxes the changed
                        // flags and forwards to the typed invoke.
                        invoke((Composer) composer3, ((Number) changed3).intValue());
                        return Unit.INSTANCE;
                    }
                }, currentComposer, 54), currentComposer, 3072, 54, 935);
            }
            currentComposer.endReplaceGroup();
            // Read again after the list branch. In a composition that follows a row callback
            // writing a tag, only this branch runs, because the list branch tested the same value.
            String selectedLanguage = getSelectedLanguage(selectedLanguageState);
            if (selectedLanguage != null) {
                Object[] formatArgs = new Object[1];
                // For example, the tag de gives a German Locale, whose display name fills the
                // single placeholder of the currentLanguage message.
                Locale selectedLocale = Locale.forLanguageTag(selectedLanguage);
                int messageId = StringIds.currentLanguage;
                LocaleUtils localeUtils = LocaleUtils.INSTANCE;
                formatArgs[0] = localeUtils.getDisplayName(selectedLocale);
                String message = StringResources_androidKt.stringResource(messageId, formatArgs, currentComposer, 0);
                String cancelText = StringResources_androidKt.stringResource(StringIds.cancelLabel, currentComposer, 0);
                String confirmText = StringResources_androidKt.stringResource(StringIds.confirmLabel, currentComposer, 0);
                currentComposer.startReplaceGroup(509920353);
                // The confirm callback is rebuilt when the tag changes or the Locale object
                // differs; changedInstance compares the Locale by reference.
                boolean applyChanged = currentComposer.changed(selectedLanguage) | currentComposer.changedInstance(selectedLocale);
                Object rememberedConfirm = currentComposer.rememberedValue();
                if (applyChanged || rememberedConfirm == composerCompanion.getEmpty()) {
                    rememberedConfirm = (Function0) () -> applyLanguage(selectedLanguage, selectedLocale);
                    currentComposer.updateRememberedValue(rememberedConfirm);
                }
                Function0 onConfirm = (Function0) rememberedConfirm;
                currentComposer.endReplaceGroup();
                currentComposer.startReplaceGroup(509918814);
                // The two dismiss-based callbacks below use the same test: the dismiss slot
                // reading 4 means a new lambda arrived.
                int dismissBits = dirty & 0xe;
                boolean dismissChanged = dismissBits == 4;
                Object rememberedDismiss = currentComposer.rememberedValue();
                if (dismissChanged || rememberedDismiss == composerCompanion.getEmpty()) {
                    // Plain dismiss closes through the caller and leaves the picked tag in state.
                    rememberedDismiss = (Function0) () -> dismissConfirmation(dismiss);
                    currentComposer.updateRememberedValue(rememberedDismiss);
                }
                Function0 onDismiss = (Function0) rememberedDismiss;
                currentComposer.endReplaceGroup();
                currentComposer.startReplaceGroup(509912472);
                boolean resetDismissChanged = dismissBits == 4;
                Object rememberedReset = currentComposer.rememberedValue();
                if (resetDismissChanged || rememberedReset == composerCompanion.getEmpty()) {
                    // The reset path clears the selection before closing through the caller, so if
                    // this dialog is composed again it starts from the list step.
                    rememberedReset = (Function0) () -> resetSelection(dismiss, selectedLanguageState);
                    currentComposer.updateRememberedValue(rememberedReset);
                }
                Function0 onReset = (Function0) rememberedReset;
                currentComposer.endReplaceGroup();
                // Confirmation dialog built from the formatted message, the confirm and cancel
                // labels, and the three callbacks prepared above.
                MaterialDialogKt.MaterialDialog(null, message, confirmText, onConfirm, cancelText, onDismiss, onReset, false,
                        null, null, null, null, currentComposer, 0, 0, 3969);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns a scope only when this body needs to be restartable; the scope
        // gets a lambda that recomposes this function alone with the same dismiss and changed
        // flags.
        ScopeUpdateScope endRestartGroup = currentComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((nextComposer, nextChanged) -> recomposeLanguageDialog(dismiss, changed, (Composer) nextComposer, (Integer) nextChanged));
        }
    }

    /**
     * Reading the value during composition subscribes the current scope, so a later write triggers
     * recomposition of that scope.
     */
    private static final String getSelectedLanguage(MutableState<String> mutableState) {
        return mutableState.getValue();
    }

    /**
     * Dismiss callback of the confirmation step; it calls the caller's dismiss and returns Unit as
     * the Function0 contract needs.
     */
    private static final Unit dismissConfirmation(Function0 dismiss) {
        dismiss.invoke();
        return Unit.INSTANCE;
    }

    /**
     * The order matters: the state is cleared first, so anything composed by dismiss already sees
     * no selection.
     */
    private static final Unit resetSelection(Function0 dismiss, MutableState selectedLanguageState) {
        setSelectedLanguage(selectedLanguageState, null);
        dismiss.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Adds the force bit through updateChangedFlags so the restarted call does not skip. For
     * example, changed 2 becomes 3, and 3 & 3 is not 2, so the body runs.
     */
    private static final Unit restartLanguageDialog(Function0 dismiss, int changed, Composer composer, int flags) {
        LanguageDialog(dismiss, composer, UpdateChangedFlagsKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    private static final void setSelectedLanguage(MutableState<String> mutableState, String language) {
        mutableState.setValue(language);
    }

    /**
     * Action for the list dialog's apply slot; it changes nothing and returns Unit.
     */
    private static final Unit noOp() {
        return Unit.INSTANCE;
    }

    /**
     * Cancel callback of the list step; it closes through the caller without touching the
     * selection.
     */
    private static final Unit dismissLanguageList(Function0 dismiss) {
        dismiss.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Records the pick as an EDIT analytics action labelled with the tag, with mask 8 leaving the
     * last argument at its default. It then sets the app-wide locale list to just this locale,
     * which AppCompatDelegate applies to the app, typically recreating running activities.
     */
    private static final Unit applyLanguage(String languageTag, Locale locale) {
        AnalyticsTracker.trackActionDefaults(AnalyticsTracker.Companion.getInstance(), "language_dialog", Action.EDIT, languageTag, null, 8, null);
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(locale));
        return Unit.INSTANCE;
    }

    /**
     * Public entry used by the row and checkbox callbacks inside the content lambda.
     */
    public static final void setLanguage(MutableState mutableState, String language) {
        setSelectedLanguage(mutableState, language);
    }

    /**
     * Public entry for the content lambda; the group and trace work happen in loadLanguages.
     */
    public static final List<String> getLanguages(Composer composer, int changed) {
        return loadLanguages(composer, changed);
    }

    /**
     * Opens a replace group that both return paths below must close, along with any trace event
     * they started.
     */
    private static final List<String> loadLanguages(Composer composer, int changed) {
        composer.startReplaceGroup(-2022045124);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2022045124, changed, -1,
                    "com.example.contractioncounter.ui.settings.dialogs.getLanguages (LanguageDialog.kt:117)");
        }
        // Previews use a fixed list instead of the device locales.
        if (composer.consume(InspectionModeKt.getLocalInspectionMode())) {
            // The fixed preview list reads no Context, so previews render without device locale
            // data.
            List<String> previewLanguages = CollectionsKt.listOf(new String[]{"en", "ru", "uk", "de"});
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return previewLanguages;
        }
        LocaleUtils localeUtils = LocaleUtils.INSTANCE;
        // Supported locales are read through the current Context and reversed, so that moving each
        // one to the front leaves them in their original order at the head of the list.
        List<Locale> locales = CollectionsKt.reversed(localeUtils.getSupportedLocales(composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())));
        // A mutable copy of the available language codes, so the reordering below does not touch
        // LocaleUtils' collection.
        ArrayList<String> languages = new ArrayList<>(localeUtils.getAvailableLocales());
        // Moves the language of each supported locale to the front of the list.
        for (Locale locale : locales) {
            // Matches on the bare language code, so en-US and en-GB both match an en entry; codes
            // missing from the available list are skipped. For example, with available [de, en,
            // fr, ru] and supported [ru, en], the reversed order is [en, ru]. Moving en gives [en,
            // de, fr, ru], then moving ru gives [ru, en, de, fr].
            int index = languages.indexOf(locale.getLanguage());
            if (index != -1) {
                // remove returns the element and shifts the rest left, and add at index 0 puts it
                // back first, so the list length never changes. indexOf finds only the first
                // occurrence, so a duplicate code moves just that one entry.
                languages.add(0, languages.remove(index));
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return languages;
    }
}
