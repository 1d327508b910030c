/*
 * Draws a rounded dialog with Jetpack Compose: an optional title with an optional clickable icon,
 * then either a message or caller-supplied content, then a row of up to two text buttons.
 * MaterialDialog fills in any omitted parameter and skips the pass when the change bits show
 * nothing differs. Otherwise it hosts the layout in a platform Dialog, where a dismiss request
 * and, when dismissOnAction is set, either button end by calling onCancel. DialogButton draws each
 * button through TextButton. After each pass, both composables register a restart lambda that
 * re-enters them through the recompose helpers and their public forwarding wrappers, with the
 * force bit set.
 */
package ui.common;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;

import kotlin.Unit;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.UpdateChangedFlagsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.theme.ColorKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Alignment;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

/**
 * Holds only static members, and being abstract it cannot be instantiated.
 */
public abstract class MaterialDialogKt {
    /**
     * Public entry to recomposeMaterialDialog, with the same arguments in the same order, so code
     * outside the class can re-run the dialog with the forced change flags that helper adds.
     */
    public static Unit showMaterialDialog(String title, String message, String dismissText, Function0<Unit> onDismiss,
            String confirmText, Function0<Unit> onConfirm, Function0<Unit> onCancel, boolean dismissOnAction,
            Integer iconResId, Function0<Unit> onIconClick, PaddingValues contentPadding,
            Function2<? super Composer, ? super Integer, Unit> content, int $changed, int $changed1, int $default,
            Composer composer, int scopeChanged) {
        return recomposeMaterialDialog(title, message, dismissText, onDismiss, confirmText, onConfirm, onCancel,
                dismissOnAction, iconResId, onIconClick, contentPadding, content, $changed, $changed1, $default,
                composer, scopeChanged);
    }

    /**
     * Public entry to recomposeDialogButton, so DialogButton can be re-run with its arguments
     * unchanged and the force bit added.
     */
    public static Unit restartDialogButton(String text, Function0 onClick, int $changed, int $default,
            Composer composer, int scopeChanged) {
        return recomposeDialogButton(text, onClick, $changed, $default, composer, scopeChanged);
    }

    /**
     * Draws one dialog button from a label and a click action; a missing action (bit 2 of
     * $default) becomes a remembered no-op, and text must be non-null or the check below throws.
     */
    public static final void DialogButton(String text, Function0<Unit> onClick, Composer composer, int $changed,
            int $default) {
        // $dirty gathers three change bits per parameter above bit 0; for text, bits 1-2 read 2
        // when unchanged, 4 when changed and 6 when static, so a parameter is compared only when
        // the caller left its bits at 0.
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(text, "text");
        Composer $composer = composer.startRestartGroup(784167616);
        if (($default & 1) != 0) {
            // A defaulted text is marked static (6), so it never counts as a change.
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = ($composer.changed(text) ? 4 : 2) | $changed;
        }
        // Bit 2 of $default means the caller omitted onClick; its state goes in bits 4-5 (0x30),
        // read 16 when unchanged and 32 when changed.
        int onClickDefault = $default & 2;
        Function0 clickAction;
        if (onClickDefault != 0) {
            $dirty |= 0x30;
            clickAction = onClick;
        } else if (($changed & 0x30) == 0) {
            clickAction = onClick;
            $dirty |= $composer.changedInstance(onClick) ? 32 : 16;
        } else {
            clickAction = onClick;
        }
        // Mask 0x13 keeps bit 0 and the low bit of each parameter's state; 18 means both states
        // are unchanged or static and no force bit, e.g. text 2 plus onClick 16 gives 18 and
        // skips, while text 4 gives 16 and runs.
        if (($dirty & 0x13) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // The default click lambda is stored in the slot table once and read back on later
            // passes, so the button keeps one instance and is not treated as changed.
            if (onClickDefault != 0) {
                $composer.startReplaceGroup(-1218589596);
                Object remembered = $composer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> defaultButtonClick();
                    $composer.updateRememberedValue(remembered);
                }
                clickAction = (Function0) remembered;
                $composer.endReplaceGroup();
            }
            // Tracing events are emitted only while a trace is being recorded, and each start is
            // paired with the end below.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(784167616, $dirty, -1,
                        "com.example.contractioncounter.ui.common.DialogButton (MaterialDialog.kt:100)");
            }
            // Label size is 14 dp converted to sp by the helper; the semi-bold weight and the
            // theme-derived color go in alongside it.
            long fontSize = ComposeUtilsKt.toSp(Dp.constructorImpl(14));
            // The flags shift text's state from bits 1-3 to 4-6 (TextButton's second slot) and
            // onClick's from bits 4-6 to 25-27 (ninth slot), and mark the weight static with
            // 0x180; default mask 225 sets bits 0, 5, 6 and 7, so the arguments given as null,
            // null, false and 0.0F take TextButton's own defaults.
            TextButtonKt.TextButton(null, text, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), fontSize,
                    ColorKt.contentColorFor(MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable), $composer, 0),
                    null, false, 0.0F, clickAction, $composer,
                    $dirty << 3 & 0x70 | 0x180 | $dirty << 21 & 0xe000000, 225);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A non-null scope means this pass read something that can change; the lambda registered
        // here re-runs DialogButton with the same arguments when that happens.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart captures the resolved click action, so a defaulted onClick is handed
            // back as the remembered lambda, not the original argument.
            Function0 restartClick = clickAction;
            endRestartGroup.updateScope((first, second) -> restartDialogButton(text, restartClick, $changed, $default,
                    (Composer) first, (Integer) second));
        }
    }

    /**
     * No-op click used when DialogButton gets no onClick.
     */
    private static final Unit defaultButtonClick() {
        return Unit.INSTANCE;
    }

    /**
     * Re-enters DialogButton with bit 0 of $changed set, which forces the recomposition past the
     * skip check, and returns Unit so it fits the Function2 shape updateScope expects.
     */
    private static final Unit recomposeDialogButton(String text, Function0 onClick, int $changed, int $default,
            Composer composer, int scopeChanged) {
        DialogButton(text, onClick, composer, UpdateChangedFlagsKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Draws the whole dialog; $changed carries the change states of the first ten parameters and
     * $changed1 those of contentPadding and content, while each set bit of $default (0x1 for title
     * up to 0x800 for content) marks a parameter the caller omitted.
     */
    public static final void MaterialDialog(String title, String message, String dismissText, Function0<Unit> onDismiss,
            String confirmText, Function0<Unit> onConfirm, Function0<Unit> onCancel, boolean dismissOnAction,
            Integer iconResId, Function0<Unit> onIconClick, PaddingValues contentPadding,
            Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int $changed,
            int $changed1, int $default) {
        Composer $composer = composer.startRestartGroup(-1451553185);
        // Title state sits in bits 1-2, exactly as text does in DialogButton, and a default marks
        // it static (6).
        int titleDefault = $default & 1;
        int $dirty;
        if (titleDefault != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = ($composer.changed(title) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // message uses bits 4-5 (0x30), with 32 meaning changed and 16 unchanged; the local copy
        // lets a default replace it later without reassigning the parameter.
        int messageDefault = $default & 2;
        String messageValue;
        if (messageDefault != 0) {
            $dirty |= 0x30;
            messageValue = message;
        } else if (($changed & 0x30) == 0) {
            messageValue = message;
            $dirty |= $composer.changed(message) ? 32 : 16;
        } else {
            messageValue = message;
        }
        int dismissTextDefault = $default & 4;
        String dismissTextValue;
        if (dismissTextDefault != 0) {
            $dirty |= 0x180;
            dismissTextValue = dismissText;
        } else if (($changed & 0x180) == 0) {
            dismissTextValue = dismissText;
            $dirty |= $composer.changed(dismissText) ? 256 : 128;
        } else {
            dismissTextValue = dismissText;
        }
        // Each later parameter takes the next three-bit slot: onDismiss at 0xc00, confirmText
        // 0x6000, onConfirm 0x30000, onCancel 0x180000, dismissOnAction 0xc00000, iconResId
        // 0x6000000 and onIconClick 0x30000000; a changed onConfirm, for example, adds 131072 and
        // an unchanged one 65536.
        int onDismissDefault = $default & 8;
        if (onDismissDefault != 0) {
            $dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            $dirty |= $composer.changedInstance(onDismiss) ? 2048 : 1024;
        }
        int confirmTextDefault = $default & 0x10;
        if (confirmTextDefault != 0) {
            $dirty |= 0x6000;
        } else if (($changed & 0x6000) == 0) {
            $dirty |= $composer.changed(confirmText) ? 16384 : 8192;
        }
        int onConfirmDefault = $default & 0x20;
        if (onConfirmDefault != 0) {
            $dirty |= 0x30000;
        } else if (($changed & 0x30000) == 0) {
            $dirty |= $composer.changedInstance(onConfirm) ? 131072 : 65536;
        }
        int onCancelDefault = $default & 0x40;
        if (onCancelDefault != 0) {
            $dirty |= 0x180000;
        } else if (($changed & 0x180000) == 0) {
            $dirty |= $composer.changedInstance(onCancel) ? 1048576 : 524288;
        }
        int dismissOnActionDefault = $default & 0x80;
        if (dismissOnActionDefault != 0) {
            $dirty |= 0xc00000;
        } else if (($changed & 0xc00000) == 0) {
            $dirty |= $composer.changed(dismissOnAction) ? 8388608 : 4194304;
        }
        int iconDefault = $default & 0x100;
        if (iconDefault != 0) {
            $dirty |= 0x6000000;
        } else if (($changed & 0x6000000) == 0) {
            $dirty |= $composer.changed(iconResId) ? 67108864 : 33554432;
        }
        int onIconClickDefault = $default & 0x200;
        if (onIconClickDefault != 0) {
            $dirty |= 0x30000000;
        } else if (($changed & 0x30000000) == 0) {
            $dirty |= $composer.changedInstance(onIconClick) ? 536870912 : 268435456;
        }
        int $dirty1;
        // contentPadding sits in the low slot of $dirty1; when it is defaulted it is recorded as
        // unchanged (2), because its real value is only computed below from the icon.
        if (($changed1 & 6) == 0) {
            $dirty1 = $changed1 | (($default & 0x400) == 0 && $composer.changed(contentPadding) ? 4 : 2);
        } else {
            $dirty1 = $changed1;
        }
        // content uses bits 4-5 of $dirty1, with a default marked static (0x30).
        int contentDefault = $default & 0x800;
        if (contentDefault != 0) {
            $dirty1 |= 0x30;
        } else if (($changed1 & 0x30) == 0) {
            $dirty1 |= $composer.changedInstance(content) ? 32 : 16;
        }
        String titleValue;
        Function0 onDismissValue;
        String confirmTextValue;
        Function0 onConfirmValue;
        Function0 onCancelValue;
        Integer iconValue;
        PaddingValues paddingValue;
        Function0 onIconClickValue;
        Function2 contentValue;
        // 306783378 is 0x12492492, the low state bit of all ten slots of $dirty with bit 0 clear,
        // so the dialog skips only when every parameter is unchanged or static, $dirty1 passes the
        // same test as DialogButton, and the composer allows skipping; the locals are still filled
        // for the restart lambda.
        if (($dirty & 0x12492493) == 306783378 && ($dirty1 & 0x13) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            titleValue = title;
            onDismissValue = onDismiss;
            confirmTextValue = confirmText;
            onConfirmValue = onConfirm;
            onCancelValue = onCancel;
            iconValue = iconResId;
            paddingValue = contentPadding;
            onIconClickValue = onIconClick;
            contentValue = content;
        } else {
            // Defaults are resolved inside their own group so that a forced restart can skip over
            // them and keep what it was given.
            $composer.startDefaults();
            // A forced call (bit 0 of $changed) with valid defaults takes every argument as
            // already resolved, since the restart lambda hands back the values this pass produced.
            if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                titleValue = title;
                onDismissValue = onDismiss;
                onConfirmValue = onConfirm;
                onCancelValue = onCancel;
                iconValue = iconResId;
                onIconClickValue = onIconClick;
                paddingValue = contentPadding;
                contentValue = content;
                // A defaulted padding has its state bits 1-3 cleared to uncertain, so it is
                // compared again later.
                $dirty1 = ($default & 0x400) != 0 ? $dirty1 & ~0xe : $dirty1;
                confirmTextValue = confirmText;
            } else {
                // Defaults: title and message null, both button labels empty (which hides those
                // buttons), dismissOnAction true, icon and content null, and every callback a
                // remembered no-op.
                if (titleDefault != 0) {
                    titleValue = null;
                } else {
                    titleValue = title;
                }
                if (messageDefault != 0) {
                    messageValue = null;
                }
                if (dismissTextDefault != 0) {
                    dismissTextValue = "";
                }
                // Each defaulted callback is remembered in its own replace group with its own key,
                // so each slot holds one lambda that is created once and reused.
                if (onDismissDefault != 0) {
                    $composer.startReplaceGroup(1951647673);
                    Object remembered = $composer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = (Function0) () -> defaultOnDismiss();
                        $composer.updateRememberedValue(remembered);
                    }
                    onDismissValue = (Function0) remembered;
                    $composer.endReplaceGroup();
                } else {
                    onDismissValue = onDismiss;
                }
                if (confirmTextDefault != 0) {
                    confirmTextValue = "";
                } else {
                    confirmTextValue = confirmText;
                }
                if (onConfirmDefault != 0) {
                    $composer.startReplaceGroup(1951649913);
                    Object remembered = $composer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = (Function0) () -> defaultOnConfirm();
                        $composer.updateRememberedValue(remembered);
                    }
                    onConfirmValue = (Function0) remembered;
                    $composer.endReplaceGroup();
                } else {
                    onConfirmValue = onConfirm;
                }
                if (onCancelDefault != 0) {
                    $composer.startReplaceGroup(1951650937);
                    Object remembered = $composer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = (Function0) () -> defaultOnCancel();
                        $composer.updateRememberedValue(remembered);
                    }
                    onCancelValue = (Function0) remembered;
                    $composer.endReplaceGroup();
                } else {
                    onCancelValue = onCancel;
                }
                if (dismissOnActionDefault != 0) {
                    dismissOnAction = true;
                }
                if (iconDefault != 0) {
                    iconValue = null;
                } else {
                    iconValue = iconResId;
                }
                if (onIconClickDefault != 0) {
                    $composer.startReplaceGroup(1951654169);
                    Object remembered = $composer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = (Function0) () -> defaultOnIconClick();
                        $composer.updateRememberedValue(remembered);
                    }
                    onIconClickValue = (Function0) remembered;
                    $composer.endReplaceGroup();
                } else {
                    onIconClickValue = onIconClick;
                }
                // Default padding is 24 dp on the sides and bottom, with a top of 20 dp without an
                // icon and 8 dp with one, e.g. iconResId set gives (24, 8, 24, 24).
                if (($default & 0x400) != 0) {
                    // Less top padding when an icon sits beside the title
                    float edge = 24;
                    float start = Dp.constructorImpl(edge);
                    float end = Dp.constructorImpl(edge);
                    int top;
                    if (iconValue == null) {
                        top = 20;
                    } else {
                        top = 8;
                    }
                    paddingValue = PaddingKt.PaddingValues(start, Dp.constructorImpl(top), end, Dp.constructorImpl(edge));
                    // The computed padding is new on each call, so its state is cleared to
                    // uncertain rather than left as the "unchanged" recorded earlier.
                    $dirty1 &= ~0xe;
                } else {
                    paddingValue = contentPadding;
                }
                if (contentDefault != 0) {
                    contentValue = null;
                } else {
                    contentValue = content;
                }
            }
            // From here titleValue through contentValue hold the values actually drawn, whatever
            // the caller omitted.
            $composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1451553185, $dirty, $dirty1,
                        "com.example.contractioncounter.ui.common.MaterialDialog (MaterialDialog.kt:45)");
            }
            $composer.startReplaceGroup(1951661286);
            // 0x380000 isolates onCancel's slot and 1048576 is its "changed" value, so the dismiss
            // lambda is rebuilt only when onCancel changed or nothing is remembered yet.
            int cancelChanged = ($dirty & 0x380000) == 1048576 ? 1 : 0;
            Object remembered = $composer.rememberedValue();
            if (cancelChanged != 0 || remembered == Composer.Companion.getEmpty()) {
                Function0 cancel = onCancelValue;
                // Back presses and outside taps reach the Dialog as a dismiss request, which runs
                // onCancel; the dialog closes only if that callback stops showing it.
                remembered = (Function0) () -> requestDismiss(cancel);
                $composer.updateRememberedValue(remembered);
            }
            Function0 dismissRequest = (Function0) remembered;
            $composer.endReplaceGroup();
            // Mask 3 tells the Kotlin default constructor to use its own defaults for the first
            // two flags, so only the third explicit false is applied.
            DialogProperties properties = new DialogProperties(false, false, false, 3, null);
            // The anonymous class below can capture only effectively final locals, and the
            // resolved values were reassigned above, so each is copied once here.
            String dialogTitle = titleValue;
            PaddingValues dialogPadding = paddingValue;
            Integer dialogIcon = iconValue;
            Function0 dialogIconClick = onIconClickValue;
            String dialogMessage = messageValue;
            Function2 dialogContent = contentValue;
            String dialogConfirmText = confirmTextValue;
            Function0 dialogOnConfirm = onConfirmValue;
            boolean dialogDismissOnAction = dismissOnAction;
            Function0 dialogOnCancel = onCancelValue;
            String dialogDismissText = dismissTextValue;
            Function0 dialogOnDismiss = onDismissValue;
            // Flags 432 set bits 4-5 and 7-8, marking properties and the content lambda static
            // while the dismiss lambda stays uncertain.
            AndroidDialog_androidKt.Dialog(dismissRequest, properties, ComposableLambdaKt.rememberComposableLambda(-883058506, true, new Function2() {
                // Runs the button action, then dismisses the dialog when requested
                private static final Unit onConfirmClick(Function0 action, boolean dismiss, Function0 cancel) {
                    action.invoke();
                    if (dismiss) {
                        cancel.invoke();
                    }
                    return Unit.INSTANCE;
                }

                // Mirrors onConfirmClick for the dismiss button; both receive the same cancel
                // callback, so with dismissOnAction either button ends by calling onCancel.
                private static final Unit onDismissClick(Function0 action, boolean dismiss, Function0 cancel) {
                    action.invoke();
                    if (dismiss) {
                        cancel.invoke();
                    }
                    return Unit.INSTANCE;
                }

                // Builds the dialog body as a column: title box, padded message or content area,
                // then the button row.
                public final void invoke(Composer composer, int changed) {
                    // Bits 0-1 reading 2 means not forced and parameters unchanged, so this body
                    // can skip when the composer allows it.
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-883058506, changed, -1,
                                    "com.example.contractioncounter.ui.common.MaterialDialog.<anonymous> (MaterialDialog.kt:50)");
                        }
                        Modifier.Companion modifier = Modifier.Companion;
                        // widthIn caps the incoming width at 600 dp before fillMaxWidth takes 86%
                        // of it, e.g. a 500 dp window gives 430 dp and a 1000 dp window gives 516
                        // dp.
                        Modifier sizedModifier = SizeKt.fillMaxWidth(SizeKt.widthIn$default(modifier, 0.0F, Dp.constructorImpl(600), 1, null), 0.86F);
                        MaterialTheme theme = MaterialTheme.INSTANCE;
                        int themeStable = MaterialTheme.$stable;
                        // The surface takes its background from the theme's color scheme through
                        // backgroundColorOf and is clipped to 28 dp rounded corners.
                        Modifier dialogModifier = BackgroundKt.background(sizedModifier,
                                ColorKt.backgroundColorOf(theme.getColorScheme(composer, themeStable)),
                                RoundedCornerShapeKt.RoundedCornerShape(Dp.constructorImpl(28)));
                        String titleText = dialogTitle;
                        PaddingValues padding = dialogPadding;
                        Integer icon = dialogIcon;
                        Function0 iconClick = dialogIconClick;
                        String messageText = dialogMessage;
                        Function2 body = dialogContent;
                        String confirmLabel = dialogConfirmText;
                        Function0 confirmAction = dialogOnConfirm;
                        boolean dismissAfterAction = dialogDismissOnAction;
                        Function0 cancelAction = dialogOnCancel;
                        String dismissLabel = dialogDismissText;
                        Function0 dismissAction = dialogOnDismiss;
                        Arrangement arrangement = Arrangement.INSTANCE;
                        Arrangement.Vertical verticalArrangement = arrangement.getTop();
                        Alignment.Companion alignment = Alignment.Companion;
                        // The outer column stacks its children from the top and aligns them to the
                        // start edge.
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(),
                                composer, 0);
                        // Each layout node follows one sequence: read the key hash and locals,
                        // materialize the modifier, then open a node, set measure policy, locals,
                        // key hash and modifier, and close it with endNode.
                        int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        Modifier columnModifier = ComposedModifierKt.materialize(composer, dialogModifier);
                        ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
                        Function0 columnFactory = uiNode.getConstructor();
                        // Emitting layout nodes needs a UI applier; any other applier is reported
                        // through invalidApplier before a node is opened.
                        if (!(composer.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        // A node is created only on first insertion; on later passes the existing
                        // node is reused and only its properties are updated.
                        if (composer.getInserting()) {
                            composer.createNode(columnFactory);
                        } else {
                            composer.useNode();
                        }
                        Composer columnUpdater = Updater.constructorImpl(composer);
                        Updater.setImpl(columnUpdater, columnPolicy, uiNode.getSetMeasurePolicy());
                        Updater.setImpl(columnUpdater, columnLocals, uiNode.getSetResolvedCompositionLocals());
                        Function2 setColumnKeyHash = uiNode.getSetCompositeKeyHash();
                        // The key hash is written only on insertion or when it differs from the
                        // remembered copy, which saves a node update on unchanged passes.
                        if (columnUpdater.getInserting()
                                || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                            columnUpdater.updateRememberedValue(columnKeyHash);
                            columnUpdater.apply(columnKeyHash, setColumnKeyHash);
                        }
                        Updater.setImpl(columnUpdater, columnModifier, uiNode.getSetModifier());
                        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                        // The title block is optional, so it gets its own replace group to keep
                        // slot positions stable whether it is present or not.
                        composer.startReplaceGroup(739274746);
                        // A null title drops the whole top box, including the icon, whether or not
                        // iconResId is set.
                        if (titleText != null) {
                            Modifier boxModifier = SizeKt.fillMaxWidth$default(modifier, 0.0F, 1, null);
                            // The box stacks the title and icon, placing the title at the top
                            // start.
                            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
                            int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                            Modifier boxMaterialized = ComposedModifierKt.materialize(composer, boxModifier);
                            Function0 boxFactory = uiNode.getConstructor();
                            if (!(composer.getApplier() instanceof Applier)) {
                                ComposablesKt.invalidApplier();
                            }
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(boxFactory);
                            } else {
                                composer.useNode();
                            }
                            Composer boxUpdater = Updater.constructorImpl(composer);
                            Updater.setImpl(boxUpdater, boxPolicy, uiNode.getSetMeasurePolicy());
                            Updater.setImpl(boxUpdater, boxLocals, uiNode.getSetResolvedCompositionLocals());
                            Function2 setBoxKeyHash = uiNode.getSetCompositeKeyHash();
                            if (boxUpdater.getInserting()
                                    || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                                boxUpdater.updateRememberedValue(boxKeyHash);
                                boxUpdater.apply(boxKeyHash, setBoxKeyHash);
                            }
                            Updater.setImpl(boxUpdater, boxMaterialized, uiNode.getSetModifier());
                            BoxScope boxScope = BoxScopeInstance.INSTANCE;
                            float titleTop = Dp.constructorImpl(22);
                            // Mask 12 leaves end and bottom at their defaults, so the title gets
                            // 24 dp start and 22 dp top padding only.
                            Modifier titleModifier = PaddingKt.padding$default(modifier, Dp.constructorImpl(24), titleTop, 0.0F, 0.0F, 12, null);
                            long titleSize = TextUnitKt.getSp(20);
                            // The title is 20 sp in the theme text color; flags 3072 mark fontSize
                            // static, and default mask 131056 (bits 4-16) leaves every argument
                            // after fontSize at its default.
                            TextKt.Text(titleText, titleModifier, ColorKt.textColorOf(theme.getColorScheme(composer, themeStable)),
                                    titleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                    composer, 3072, 0, 131056);
                            composer.startReplaceGroup(77137087);
                            // The icon is aligned to the box's top end with 4 dp end padding (mask
                            // 11 leaves start, top and bottom at zero) and forwards taps to
                            // iconClick.
                            if (icon != null) {
                                Icon.iconContent(icon,
                                        PaddingKt.padding$default(boxScope.align(modifier, alignment.getTopEnd()), 0.0F, 0.0F, Dp.constructorImpl(4),
                                                0.0F, 11, null),
                                        0L, Dp.constructorImpl(56), Dp.constructorImpl(17), 0.0F, iconClick, composer, 27648, 36);
                            }
                            composer.endReplaceGroup();
                            composer.endNode();
                        }
                        composer.endReplaceGroup();
                        // The message column carries the resolved padding, so both the message and
                        // custom content sit inside it.
                        Modifier messageModifier = PaddingKt.padding(modifier, padding);
                        MeasurePolicy messagePolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(),
                                composer, 0);
                        int messageKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap messageLocals = composer.getCurrentCompositionLocalMap();
                        Modifier messageMaterialized = ComposedModifierKt.materialize(composer, messageModifier);
                        Function0 messageFactory = uiNode.getConstructor();
                        if (!(composer.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(messageFactory);
                        } else {
                            composer.useNode();
                        }
                        Composer messageUpdater = Updater.constructorImpl(composer);
                        Updater.setImpl(messageUpdater, messagePolicy, uiNode.getSetMeasurePolicy());
                        Updater.setImpl(messageUpdater, messageLocals, uiNode.getSetResolvedCompositionLocals());
                        Function2 setMessageKeyHash = uiNode.getSetCompositeKeyHash();
                        if (messageUpdater.getInserting()
                                || !Intrinsics.areEqual(messageUpdater.rememberedValue(), messageKeyHash)) {
                            messageUpdater.updateRememberedValue(messageKeyHash);
                            messageUpdater.apply(messageKeyHash, setMessageKeyHash);
                        }
                        Updater.setImpl(messageUpdater, messageMaterialized, uiNode.getSetModifier());
                        // When a message is given, the custom content is ignored even if it is
                        // non-null.
                        if (messageText != null) {
                            composer.startReplaceGroup(-1903247823);
                            // Body text is 16 sp with 18 sp line height; default mask 130034
                            // clears bits 0, 2, 3 and 10, so text, color, fontSize and lineHeight
                            // are given while the null modifier and the rest take defaults.
                            long messageSize = TextUnitKt.getSp(16);
                            long messageLineHeight = TextUnitKt.getSp(18);
                            TextKt.Text(messageText, null, ColorKt.textColorOf(theme.getColorScheme(composer, themeStable)),
                                    messageSize, null, null, null, 0L, null, null, messageLineHeight, 0, false, 0, 0,
                                    null, null, composer, 3072, 6, 130034);
                            composer.endReplaceGroup();
                        } else {
                            // Without a message the custom content is shown instead
                            composer.startReplaceGroup(-1903118274);
                            MeasurePolicy bodyPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(),
                                    composer, 0);
                            int bodyKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                            CompositionLocalMap bodyLocals = composer.getCurrentCompositionLocalMap();
                            // The content column uses the bare modifier, because the enclosing
                            // column already applies the padding.
                            Modifier bodyMaterialized = ComposedModifierKt.materialize(composer, modifier);
                            Function0 bodyFactory = uiNode.getConstructor();
                            if (!(composer.getApplier() instanceof Applier)) {
                                ComposablesKt.invalidApplier();
                            }
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(bodyFactory);
                            } else {
                                composer.useNode();
                            }
                            Composer bodyUpdater = Updater.constructorImpl(composer);
                            Updater.setImpl(bodyUpdater, bodyPolicy, uiNode.getSetMeasurePolicy());
                            Updater.setImpl(bodyUpdater, bodyLocals, uiNode.getSetResolvedCompositionLocals());
                            Function2 setBodyKeyHash = uiNode.getSetCompositeKeyHash();
                            if (bodyUpdater.getInserting()
                                    || !Intrinsics.areEqual(bodyUpdater.rememberedValue(), bodyKeyHash)) {
                                bodyUpdater.updateRememberedValue(bodyKeyHash);
                                bodyUpdater.apply(bodyKeyHash, setBodyKeyHash);
                            }
                            Updater.setImpl(bodyUpdater, bodyMaterialized, uiNode.getSetModifier());
                            composer.startReplaceGroup(356191195);
                            // With both message and content null, the padded area stays empty but
                            // still takes its padding.
                            if (body != null) {
                                body.invoke(composer, 0);
                            }
                            composer.endReplaceGroup();
                            composer.endNode();
                            composer.endReplaceGroup();
                        }
                        // Closes the padded column opened above, before the button row starts.
                        composer.endNode();
                        Modifier rowWidth = SizeKt.fillMaxWidth$default(modifier, 0.0F, 1, null);
                        float rowInset = 12;
                        // Mask 3 leaves start and top at zero, so the row gets 12 dp padding only
                        // at the end and bottom.
                        Modifier rowModifier = PaddingKt.padding$default(rowWidth, 0.0F, 0.0F, Dp.constructorImpl(rowInset), Dp.constructorImpl(rowInset), 3,
                                null);
                        // End arrangement pushes the buttons to the end edge, with confirm placed
                        // before dismiss.
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getEnd(), alignment.getTop(), composer, 6);
                        int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ComposedModifierKt.materialize(composer, rowModifier);
                        Function0 rowFactory = uiNode.getConstructor();
                        if (!(composer.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowFactory);
                        } else {
                            composer.useNode();
                        }
                        Composer rowUpdater = Updater.constructorImpl(composer);
                        Updater.setImpl(rowUpdater, rowPolicy, uiNode.getSetMeasurePolicy());
                        Updater.setImpl(rowUpdater, rowLocals, uiNode.getSetResolvedCompositionLocals());
                        Function2 setRowKeyHash = uiNode.getSetCompositeKeyHash();
                        if (rowUpdater.getInserting()
                                || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                            rowUpdater.updateRememberedValue(rowKeyHash);
                            rowUpdater.apply(rowKeyHash, setRowKeyHash);
                        }
                        Updater.setImpl(rowUpdater, rowMaterialized, uiNode.getSetModifier());
                        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                        composer.startReplaceGroup(77164600);
                        // An empty label hides the button, which is how the "" defaults leave a
                        // dialog without buttons; the labels are read with length(), so they must
                        // be non-null.
                        if (confirmLabel.length() > 0) {
                            composer.startReplaceGroup(77167124);
                            Function0 confirmClick = confirmAction;
                            // The checks are combined with | rather than ||, so every changed()
                            // call runs; each one also records its value in the slot table, and
                            // stopping at the first true would leave later slots misaligned.
                            boolean confirmInvalid = composer.changed(confirmClick) | composer.changed(dismissAfterAction)
                                    | composer.changed(cancelAction);
                            Object rememberedConfirm = composer.rememberedValue();
                            if (confirmInvalid || rememberedConfirm == Composer.Companion.getEmpty()) {
                                boolean dismiss = dismissAfterAction;
                                Function0 cancel = cancelAction;
                                // The handler is rebuilt only when the action, the dismiss flag or
                                // the cancel callback changed, and kept from the slot table
                                // otherwise.
                                rememberedConfirm = (Function0) () -> onConfirmClick(confirmClick, dismiss, cancel);
                                composer.updateRememberedValue(rememberedConfirm);
                            }
                            Function0 confirmHandler = (Function0) rememberedConfirm;
                            composer.endReplaceGroup();
                            // Flags 0 leave both argument states uncertain, so DialogButton
                            // compares the label and handler itself.
                            MaterialDialogKt.DialogButton(confirmLabel, confirmHandler, composer, 0, 0);
                        }
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(77172471);
                        // The dismiss button follows the confirm pattern: hidden for an empty
                        // label, handler rebuilt only when its inputs change.
                        if (dismissLabel.length() > 0) {
                            composer.startReplaceGroup(77174964);
                            Function0 dismissClick = dismissAction;
                            boolean dismissInvalid = composer.changed(dismissClick) | composer.changed(dismissAfterAction)
                                    | composer.changed(cancelAction);
                            Object rememberedDismiss = composer.rememberedValue();
                            if (dismissInvalid || rememberedDismiss == Composer.Companion.getEmpty()) {
                                boolean dismiss = dismissAfterAction;
                                Function0 cancel = cancelAction;
                                rememberedDismiss = (Function0) () -> onDismissClick(dismissClick, dismiss, cancel);
                                composer.updateRememberedValue(rememberedDismiss);
                            }
                            Function0 dismissHandler = (Function0) rememberedDismiss;
                            composer.endReplaceGroup();
                            MaterialDialogKt.DialogButton(dismissLabel, dismissHandler, composer, 0, 0);
                        }
                        composer.endReplaceGroup();
                        // Closes the button row and then the outer column, which matches the two
                        // nodes still open at this point.
                        composer.endNode();
                        composer.endNode();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object first, Object second) {
                    invoke((Composer) first, ((Number) second).intValue());
                    return Unit.INSTANCE;
                }
            }, $composer, 54), $composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The restart stores the resolved values with the original $changed, $changed1 and
        // $default, so a re-run can keep them through the forced-call branch above.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new MaterialDialogRestart(titleValue, messageValue, dismissTextValue,
                    onDismissValue, confirmTextValue, onConfirmValue, onCancelValue, dismissOnAction, iconValue,
                    onIconClickValue, paddingValue, contentValue, $changed, $changed1, $default));
        }
    }

    /**
     * No-op used when the dismiss button gets no action.
     */
    private static final Unit defaultOnDismiss() {
        return Unit.INSTANCE;
    }

    /**
     * Re-enters MaterialDialog with bit 0 of $changed set to force the pass; both flag words go
     * through updateChangedFlags before reuse.
     */
    private static final Unit recomposeMaterialDialog(String title, String message, String dismissText,
            Function0 onDismiss, String confirmText, Function0 onConfirm, Function0 onCancel, boolean dismissOnAction,
            Integer iconResId, Function0 onIconClick, PaddingValues contentPadding, Function2 content, int $changed,
            int $changed1, int $default, Composer composer, int scopeChanged) {
        MaterialDialog(title, message, dismissText, onDismiss, confirmText, onConfirm, onCancel, dismissOnAction,
                iconResId, onIconClick, contentPadding, content, composer,
                UpdateChangedFlagsKt.updateChangedFlags($changed | 1), UpdateChangedFlagsKt.updateChangedFlags($changed1),
                $default);
        return Unit.INSTANCE;
    }

    /**
     * No-op used when the confirm button gets no action.
     */
    private static final Unit defaultOnConfirm() {
        return Unit.INSTANCE;
    }

    /**
     * No-op used when no onCancel is given, so dismiss requests and dismissOnAction clicks do
     * nothing beyond the button action.
     */
    private static final Unit defaultOnCancel() {
        return Unit.INSTANCE;
    }

    /**
     * No-op used when the icon gets no click handler.
     */
    private static final Unit defaultOnIconClick() {
        return Unit.INSTANCE;
    }

    /**
     * Target of the Dialog's dismiss request: it runs onCancel and returns Unit to satisfy
     * Function0.
     */
    private static final Unit requestDismiss(Function0 onCancel) {
        onCancel.invoke();
        return Unit.INSTANCE;
    }
}
