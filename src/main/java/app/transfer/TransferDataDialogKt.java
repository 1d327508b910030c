/*
 * Draws the data transfer flow as Compose dialogs chosen by the current state of a remembered
 * TransferViewModel. transferDataDialog reads that state and shows one of four things: the
 * send/receive chooser (transferDataDialogInternal, built from dialogItem rows), the file-picker
 * prompt (receiveDataDialog), the import confirmation (receiveDataConfirmationDialog), or a
 * progress dialog. In the Done state it calls onBack instead. User actions flow back into the view
 * model through remembered lambdas: send starts an export, receive switches to the receive state,
 * a picked Uri goes to onFileSelected, and confirming calls importData with the Uri held by the
 * confirmation state. Every composable function packs per-parameter change flags into one int,
 * skips its body when nothing changed, and registers a restart lambda that calls it again with the
 * same arguments.
 */
package app.transfer;

import android.content.Context;
import android.net.Uri;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.InspectionModeKt;

import androidx.compose.ui.draw.ClipKt;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import ui.common.MaterialDialogKt;
import ui.common.ProgressDialogKt;

import androidx.activity.result.contract.ActivityResultContracts.GetContent;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.res.Painter;

import kotlin.NoWhenBranchMatchedException;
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

import app.res.DrawableIds;
import app.res.StringIds;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.foundation.ImageKt;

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
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Declared abstract and holds only static members, so it serves purely as a container for the
 * composables and their helper lambdas.
 */
public abstract class TransferDataDialogKt {
  /**
   * Confirm/cancel dialog with no title that asks whether to import the received data; the OK
   * label is passed next to onConfirm and the cancel label next to onDismiss. Bit 0 of defaults
   * means onConfirm was omitted and bit 1 means onDismiss was omitted; an omitted callback is
   * replaced by a remembered no-op before use.
   */
  private static final void receiveDataConfirmationDialog(Function0 onConfirm, Function0 onDismiss, Composer composer, int changed, int defaults) {
    // dirty holds one 3-bit slot per parameter starting at bit 1: bits 1-3 (mask 0xe) for
    // onConfirm and bits 4-6 (mask 0x70) for onDismiss. A slot value of 2 means unchanged since
    // the last composition, 4 means changed, and a caller that already knows the answer fills the
    // slot itself; the restart path sets bit 0.
    int dirty = changed;
    Composer restartComposer = composer.startRestartGroup(-1865812670);
    int defaultOnConfirm = defaults & 1;
    Function0 confirmAction;
    if (defaultOnConfirm != 0) {
      // An omitted argument fills its slot with 6, whose low bit is set, so the skip test below
      // treats it like an unchanged one.
      dirty = changed | 6;
      confirmAction = onConfirm;
    } else if ((changed & 6) == 0) {
      confirmAction = onConfirm;
      // The composer compares against the instance stored last time only when the caller left the
      // slot empty; a different instance yields 4, the same one yields 2.
      dirty = (restartComposer.changedInstance(onConfirm) ? 4 : 2) | changed;
    } else {
      confirmAction = onConfirm;
    }
    int defaultOnDismiss = defaults & 2;
    Function0 dismissAction;
    if (defaultOnDismiss != 0) {
      dirty |= 0x30;
      dismissAction = onDismiss;
    } else if ((changed & 0x30) == 0) {
      dismissAction = onDismiss;
      dirty |= restartComposer.changedInstance(onDismiss) ? 32 : 16;
    } else {
      dismissAction = onDismiss;
    }
    // The body is skipped only if bit 0 is clear and both slots have their low bit set (value 2 or
    // 6). Example: with both callbacks omitted and changed 0, dirty is 0x36, and 0x36 & 0x13 is
    // 0x12 = 18, so the body is skipped whenever the composer allows it. If onConfirm changed, its
    // slot is 4, bit 1 is clear, and the dialog recomposes.
    if ((dirty & 0x13) == 18 && restartComposer.getSkipping()) {
      restartComposer.skipToGroupEnd();
    } else {
      // The no-op default is remembered in its own keyed group, so the same lambda instance
      // survives recompositions and is not seen downstream as a new instance.
      if (defaultOnConfirm != 0) {
        restartComposer.startReplaceableGroup(1709057337);
        Object remembered = restartComposer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
          remembered = (Function0) () -> confirmationDefaultConfirm();
          restartComposer.updateRememberedValue(remembered);
        }
        confirmAction = (Function0) remembered;
        restartComposer.endReplaceableGroup();
      }
      if (defaultOnDismiss != 0) {
        restartComposer.startReplaceableGroup(1709058169);
        Object remembered = restartComposer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
          remembered = (Function0) () -> confirmationDefaultDismiss();
          restartComposer.updateRememberedValue(remembered);
        }
        dismissAction = (Function0) remembered;
        restartComposer.endReplaceableGroup();
      }
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-1865812670, dirty, -1, "com.example.contractioncounter.ui.settings.dialogs.ReceiveDataConfirmationDialog (TransferDataDialog.kt:125)");
      }
      String text = StringResources_androidKt.stringResource(StringIds.receiveConfirmMessage, restartComposer, 0);
      String negative = StringResources_androidKt.stringResource(StringIds.cancel, restartComposer, 0);
      // Forwards both callback slots into MaterialDialog's flags. dirty << 9 moves bits 1-3 to
      // bits 10-12, the slot of its fourth argument (confirmAction); dirty << 12 moves bits 4-6 to
      // bits 16-18, the slot of its sixth argument (dismissAction). The first argument is null
      // where receiveDataDialog passes a title.
      MaterialDialogKt.MaterialDialog(null, text, StringResources_androidKt.stringResource(StringIds.ok, restartComposer, 0), confirmAction, negative, dismissAction, null, false, null, null, null, null, restartComposer, dirty << 9 & 0x1c00 | dirty << 12 & 0x70000, 0, 4033);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
    // When the composer returns a scope, it gets a lambda that re-enters this function with the
    // already resolved callbacks plus the original changed flags and defaults.
    ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
    if (endRestartGroup != null) {
      // Captured as effectively final copies for the restart lambda; they hold the resolved
      // values, so an omitted callback is re-resolved from defaults on restart.
      Function0 finalConfirm = confirmAction;
      Function0 finalDismiss = dismissAction;
      endRestartGroup.updateScope((scopeComposer, scopeChanged) -> receiveDataConfirmationDialogRestart(finalConfirm, finalDismiss, changed, defaults, (Composer) scopeComposer, (Integer) scopeChanged));
    }
  }

  private static final Unit confirmationDefaultConfirm() {
    return Unit.INSTANCE;
  }

  private static final Unit confirmationDefaultDismiss() {
    return Unit.INSTANCE;
  }

  /**
   * Restart entry point: sets bit 0 in the original flags before updateChangedFlags adjusts them,
   * so the re-entered call is marked as forced rather than relying on slot comparisons.
   */
  private static final Unit receiveDataConfirmationDialogRestart(Function0 onConfirm, Function0 onDismiss, int changed, int defaults, Composer composer, int changedAgain) {
    receiveDataConfirmationDialog(onConfirm, onDismiss, composer, UpdateChangedFlagsKt.updateChangedFlags(changed | 1), defaults);
    return Unit.INSTANCE;
  }

  /**
   * Titled dialog explaining the import, with a select-file button and a cancel button. Select
   * launches the system content picker, and the picked Uri is handed to onUriSelected. Slots:
   * onDismiss uses bits 1-3 and onUriSelected bits 4-6; defaults bits 0 and 1 mark each as
   * omitted.
   */
  private static final void receiveDataDialog(Function0 onDismiss, Function1 onUriSelected, Composer composer, int changed, int defaults) {
    int dirty = changed;
    Composer restartComposer = composer.startRestartGroup(1309260374);
    int defaultOnDismiss = defaults & 1;
    Function0 dismissAction;
    if (defaultOnDismiss != 0) {
      dirty = changed | 6;
      dismissAction = onDismiss;
    } else if ((changed & 6) == 0) {
      dismissAction = onDismiss;
      dirty = (restartComposer.changedInstance(onDismiss) ? 4 : 2) | changed;
    } else {
      dismissAction = onDismiss;
    }
    int defaultOnUriSelected = defaults & 2;
    Function1 uriAction;
    if (defaultOnUriSelected != 0) {
      dirty |= 0x30;
      uriAction = onUriSelected;
    } else if ((changed & 0x30) == 0) {
      uriAction = onUriSelected;
      dirty |= restartComposer.changedInstance(onUriSelected) ? 32 : 16;
    } else {
      uriAction = onUriSelected;
    }
    // Same skip rule as the confirmation dialog: bit 0 clear, and both slots reporting unchanged
    // or already known.
    if ((dirty & 0x13) == 18 && restartComposer.getSkipping()) {
      restartComposer.skipToGroupEnd();
    } else {
      if (defaultOnDismiss != 0) {
        restartComposer.startReplaceableGroup(-903905340);
        Object remembered = restartComposer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
          remembered = (Function0) () -> receiveDefaultDismiss();
          restartComposer.updateRememberedValue(remembered);
        }
        dismissAction = (Function0) remembered;
        restartComposer.endReplaceableGroup();
      }
      // An omitted onUriSelected becomes a remembered lambda that ignores the Uri.
      if (defaultOnUriSelected != 0) {
        restartComposer.startReplaceableGroup(-903904156);
        Object remembered = restartComposer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
          remembered = (Function1) uri -> receiveDefaultUriSelected((Uri) uri);
          restartComposer.updateRememberedValue(remembered);
        }
        uriAction = (Function1) remembered;
        restartComposer.endReplaceableGroup();
      }
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1309260374, dirty, -1, "com.example.contractioncounter.ui.settings.dialogs.ReceiveDataDialog (TransferDataDialog.kt:112)");
      }
      // A new contract object is built on each pass, while rememberLauncherForActivityResult keeps
      // the registered launcher across recompositions.
      GetContent contract = new GetContent();
      restartComposer.startReplaceableGroup(-903901448);
      // The result callback is rebuilt only when onUriSelected's slot is exactly 32 (4 << 3,
      // reported changed); slot 16 or 0x30 keeps the stored lambda. Example: transferDataDialog
      // passes 0x30 here, and 0x30 & 0x70 is 48, not 32, so after the first composition the
      // callback is never rebuilt.
      boolean callbackChanged = (dirty & 0x70) == 32;
      Object rememberedCallback = restartComposer.rememberedValue();
      if (callbackChanged || rememberedCallback == Composer.Companion.getEmpty()) {
        Function1 selectedAction = uriAction;
        // GetContent delivers a null Uri when the picker is closed without a choice, and
        // forwardSelectedUri passes it on unchanged.
        rememberedCallback = (Function1) uri -> forwardSelectedUri(selectedAction, (Uri) uri);
        restartComposer.updateRememberedValue(rememberedCallback);
      }
      Function1 resultCallback = (Function1) rememberedCallback;
      restartComposer.endReplaceableGroup();
      ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, resultCallback, restartComposer, 0);
      String title = StringResources_androidKt.stringResource(StringIds.receiveData, restartComposer, 0);
      String text = StringResources_androidKt.stringResource(StringIds.receiveMessage, restartComposer, 0);
      String negative = StringResources_androidKt.stringResource(StringIds.cancel, restartComposer, 0);
      String positive = StringResources_androidKt.stringResource(StringIds.selectFile, restartComposer, 0);
      restartComposer.startReplaceableGroup(-903889252);
      // The launch lambda is keyed on the launcher instance, so a new launcher is never paired
      // with a lambda that still captures the old one.
      boolean launcherChanged = restartComposer.changedInstance(launcher);
      Object rememberedLaunch = restartComposer.rememberedValue();
      if (launcherChanged || rememberedLaunch == Composer.Companion.getEmpty()) {
        rememberedLaunch = (Function0) () -> launchFilePicker(launcher);
        restartComposer.updateRememberedValue(rememberedLaunch);
      }
      Function0 onSelectFile = (Function0) rememberedLaunch;
      restartComposer.endReplaceableGroup();
      // Only onDismiss's slot is forwarded: dirty << 15 moves bits 1-3 to bits 16-18,
      // MaterialDialog's sixth-argument slot. onSelectFile's slot is left at 0.
      MaterialDialogKt.MaterialDialog(title, text, positive, onSelectFile, negative, dismissAction, null, false, null, null, null, null, restartComposer, dirty << 15 & 0x70000, 0, 4032);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
    // Registers a restart that re-enters receiveDataDialog with the resolved callbacks and the
    // original flags.
    ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
    if (endRestartGroup != null) {
      Function0 finalDismiss = dismissAction;
      Function1 finalUriSelected = uriAction;
      endRestartGroup.updateScope((scopeComposer, scopeChanged) -> receiveDataDialogRestart(finalDismiss, finalUriSelected, changed, defaults, (Composer) scopeComposer, (Integer) scopeChanged));
    }
  }

  private static final Unit receiveDefaultDismiss() {
    return Unit.INSTANCE;
  }

  private static final Unit receiveDefaultUriSelected(Uri uri) {
    return Unit.INSTANCE;
  }

  /**
   * Called by the activity-result launcher with the picker's result; it only relays the value to
   * the onUriSelected captured when the callback was built.
   */
  private static final Unit forwardSelectedUri(Function1 onUriSelected, Uri uri) {
    onUriSelected.invoke(uri);
    return Unit.INSTANCE;
  }

  // Opens the system picker for the file to import.
  private static final Unit launchFilePicker(ManagedActivityResultLauncher launcher) {
    // The MIME type limits what the picker offers. The result arrives through the callback
    // registered with rememberLauncherForActivityResult in receiveDataDialog.
    launcher.launch("application/octet-stream");
    return Unit.INSTANCE;
  }

  /**
   * Restart entry point for receiveDataDialog; sets bit 0 before updateChangedFlags, as the other
   * restarts do.
   */
  private static final Unit receiveDataDialogRestart(Function0 onDismiss, Function1 onUriSelected, int changed, int defaults, Composer composer, int changedAgain) {
    receiveDataDialog(onDismiss, onUriSelected, composer, UpdateChangedFlagsKt.updateChangedFlags(changed | 1), defaults);
    return Unit.INSTANCE;
  }

  // Shows the dialog that matches the current transfer state.
  public static final void transferDataDialog(Function0 onBack, Composer composer, int changed, int defaults) {
    // onBack is the only parameter (slot bits 1-3, defaults bit 0). It is passed as the dismiss
    // callback to the chooser, the picker prompt and the confirmation dialog, and is called
    // directly once the state is Done.
    Composer restartComposer = composer.startRestartGroup(-1138551713);
    int defaultOnBack = defaults & 1;
    int dirty;
    if (defaultOnBack != 0) {
      dirty = changed | 6;
    } else if ((changed & 6) == 0) {
      dirty = (restartComposer.changedInstance(onBack) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }
    // With one parameter the skip mask is 3: bit 0 must be clear and bit 1 set, meaning a slot
    // value of 2 or 6. Example: changed 0 with the same onBack instance as last time gives dirty
    // 2, and 2 & 3 == 2, so the whole state switch is skipped.
    if ((dirty & 3) == 2 && restartComposer.getSkipping()) {
      restartComposer.skipToGroupEnd();
    } else {
      if (defaultOnBack != 0) {
        restartComposer.startReplaceableGroup(-1498642862);
        Object remembered = restartComposer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
          remembered = (Function0) () -> transferDefaultBack();
          restartComposer.updateRememberedValue(remembered);
        }
        onBack = (Function0) remembered;
        restartComposer.endReplaceableGroup();
      }
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-1138551713, dirty, -1, "com.example.contractioncounter.ui.settings.dialogs.TransferDataDialog (TransferDataDialog.kt:39)");
      }
      // Read once and passed to the view model's constructor. A later change of this flag does not
      // reach the remembered instance, because that instance is created only when the slot is
      // empty.
      boolean inspectionMode = (Boolean) restartComposer.consume(InspectionModeKt.getLocalInspectionMode());
      restartComposer.startReplaceableGroup(-1498640517);
      // The view model lives in this remembered slot: it is created on the first composition and
      // reused by every recomposition after, so its state outlives them.
      Object rememberedViewModel = restartComposer.rememberedValue();
      Composer.Companion composerCompanion = Composer.Companion;
      if (rememberedViewModel == composerCompanion.getEmpty()) {
        rememberedViewModel = new TransferViewModel(inspectionMode);
        restartComposer.updateRememberedValue(rememberedViewModel);
      }
      TransferViewModel vm = (TransferViewModel) rememberedViewModel;
      restartComposer.endReplaceableGroup();
      Context context = (Context) restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
      // Each state branch opens its own keyed group, so values remembered in one branch are never
      // handed to another when the state switches.
      TransferViewModel.TransferState transferState = vm.getState();
      if (transferState instanceof TransferViewModel.TransferState.TransferDataDialog) {
        restartComposer.startReplaceableGroup(786945927);
        restartComposer.startReplaceableGroup(-1498632211);
        // The export lambda is rebuilt whenever the Context instance changes, so it never holds an
        // outdated Context; vm needs no key because it is remembered once.
        boolean contextChanged = restartComposer.changedInstance(context);
        Object rememberedExport = restartComposer.rememberedValue();
        if (contextChanged || rememberedExport == composerCompanion.getEmpty()) {
          rememberedExport = (Function0) () -> startExport(vm, context);
          restartComposer.updateRememberedValue(rememberedExport);
        }
        Function0 prepareTransfer = (Function0) rememberedExport;
        restartComposer.endReplaceableGroup();
        restartComposer.startReplaceableGroup(-1498630383);
        Object rememberedReceive = restartComposer.rememberedValue();
        // openReceiveDialog needs only vm, which stays the same instance, so this lambda is
        // created once.
        if (rememberedReceive == composerCompanion.getEmpty()) {
          rememberedReceive = (Function0) () -> openReceiveDialog(vm);
          restartComposer.updateRememberedValue(rememberedReceive);
        }
        Function0 resetToReceiveDialog = (Function0) rememberedReceive;
        restartComposer.endReplaceableGroup();
        // dirty & 0xe forwards onBack's slot, and 0x180 fills the third slot so
        // resetToReceiveDialog, created once, counts as unchanged. prepareTransfer's slot is left
        // at 0, so transferDataDialogInternal compares it with changedInstance.
        transferDataDialogInternal(onBack, prepareTransfer, resetToReceiveDialog, restartComposer, dirty & 0xe | 0x180, 0);
        restartComposer.endReplaceableGroup();
      } else if (transferState instanceof TransferViewModel.TransferState.ReceiveDataDialog) {
        restartComposer.startReplaceableGroup(787178551);
        restartComposer.startReplaceableGroup(-1498624615);
        Object rememberedSelect = restartComposer.rememberedValue();
        // Created once; it always forwards to the same vm, so no key is needed.
        if (rememberedSelect == composerCompanion.getEmpty()) {
          rememberedSelect = (Function1) uri -> selectFile(vm, (Uri) uri);
          restartComposer.updateRememberedValue(rememberedSelect);
        }
        Function1 importFromUri = (Function1) rememberedSelect;
        restartComposer.endReplaceableGroup();
        // 0x30 marks importFromUri as already known, which also means receiveDataDialog keeps the
        // result callback it built on its first composition.
        receiveDataDialog(onBack, importFromUri, restartComposer, dirty & 0xe | 0x30, 0);
        restartComposer.endReplaceableGroup();
      } else if (transferState instanceof TransferViewModel.TransferState.ReceiveDataConfirmation) {
        restartComposer.startReplaceableGroup(787371092);
        restartComposer.startReplaceableGroup(-1498618311);
        // Keyed on both the Context instance and the state object (compared by equality), so a
        // confirmation state that differs from the previous one, for instance with another Uri,
        // yields a new import lambda.
        boolean inputsChanged = restartComposer.changedInstance(context) | restartComposer.changed(transferState);
        Object rememberedImport = restartComposer.rememberedValue();
        if (inputsChanged || rememberedImport == composerCompanion.getEmpty()) {
          // The lambda keeps the state it was built with. The cast in importReceivedData matches
          // because this branch runs only for ReceiveDataConfirmation.
          rememberedImport = (Function0) () -> importReceivedData(vm, context, transferState);
          restartComposer.updateRememberedValue(rememberedImport);
        }
        Function0 confirmImport = (Function0) rememberedImport;
        restartComposer.endReplaceableGroup();
        // dirty << 3 & 0x70 moves onBack's slot from bits 1-3 to bits 4-6, because onBack is the
        // second argument here. confirmImport's slot is left at 0 for the callee to compare.
        receiveDataConfirmationDialog(confirmImport, onBack, restartComposer, dirty << 3 & 0x70, 0);
        restartComposer.endReplaceableGroup();
      } else if (transferState instanceof TransferViewModel.TransferState.Loading) {
        restartComposer.startReplaceableGroup(787546986);
        // While loading, only the progress dialog is shown, and no callbacks are wired.
        ProgressDialogKt.ProgressDialog(restartComposer, 0);
        restartComposer.endReplaceableGroup();
      } else {
        // Any TransferState subtype other than the five handled here ends in
        // NoWhenBranchMatchedException after an empty group.
        if (!(transferState instanceof TransferViewModel.TransferState.Done)) {
          restartComposer.startReplaceableGroup(-1498636964);
          restartComposer.endReplaceableGroup();
          throw new NoWhenBranchMatchedException();
        }
        restartComposer.startReplaceableGroup(787606289);
        restartComposer.endReplaceableGroup();
        // Done draws nothing; onBack runs directly from composition each time this branch is
        // composed.
        onBack.invoke();
      }
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
    // Registers a restart that calls transferDataDialog again with the resolved onBack.
    ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
    if (endRestartGroup != null) {
      Function0 finalBack = onBack;
      endRestartGroup.updateScope((scopeComposer, scopeChanged) -> transferDataDialogRestart(finalBack, changed, defaults, (Composer) scopeComposer, (Integer) scopeChanged));
    }
  }

  private static final Unit transferDefaultBack() {
    return Unit.INSTANCE;
  }

  /**
   * Reads the Uri from the confirmation state captured when the lambda was built, and asks the
   * view model to import it using the captured Context.
   */
  private static final Unit importReceivedData(TransferViewModel vm, Context context, TransferViewModel.TransferState transferState) {
    vm.importData(context, ((TransferViewModel.TransferState.ReceiveDataConfirmation) transferState).getUri());
    return Unit.INSTANCE;
  }

  /**
   * Restart entry point for transferDataDialog; sets bit 0 before updateChangedFlags.
   */
  private static final Unit transferDataDialogRestart(Function0 onBack, int changed, int defaults, Composer composer, int changedAgain) {
    transferDataDialog(onBack, composer, UpdateChangedFlagsKt.updateChangedFlags(changed | 1), defaults);
    return Unit.INSTANCE;
  }

  /**
   * Starts the send side with the Context that LocalContext supplied when the lambda was built.
   */
  private static final Unit startExport(TransferViewModel vm, Context context) {
    vm.startExport(context);
    return Unit.INSTANCE;
  }

  /**
   * Moves the view model to the receive step, which the state switch then shows as
   * receiveDataDialog.
   */
  private static final Unit openReceiveDialog(TransferViewModel vm) {
    vm.openReceiveDialog();
    return Unit.INSTANCE;
  }

  /**
   * Hands the picker's result, which is null after a cancel, to the view model.
   */
  private static final Unit selectFile(TransferViewModel vm, Uri uri) {
    vm.onFileSelected(uri);
    return Unit.INSTANCE;
  }

  /**
   * Chooser dialog with a heading, two tappable rows (send and receive) and a cancel label. Slots:
   * onDismiss uses bits 1-3, onSend bits 4-6 and onReceive bits 7-9; defaults bits 0-2 mark each
   * as omitted. onDismiss reaches MaterialDialog only through its seventh argument, while the
   * sixth, which the other dialogs fill with their cancel callback, is null here.
   */
  private static final void transferDataDialogInternal(Function0 onDismiss, Function0 onSend, Function0 onReceive, Composer composer, int changed, int defaults) {
    int dirty = changed;
    Composer restartComposer = composer.startRestartGroup(-972813878);
    int defaultOnDismiss = defaults & 1;
    Function0 dismissAction;
    if (defaultOnDismiss != 0) {
      dirty = changed | 6;
      dismissAction = onDismiss;
    } else if ((changed & 6) == 0) {
      dismissAction = onDismiss;
      dirty = (restartComposer.changedInstance(onDismiss) ? 4 : 2) | changed;
    } else {
      dismissAction = onDismiss;
    }
    int defaultOnSend = defaults & 2;
    Function0 sendAction;
    if (defaultOnSend != 0) {
      dirty |= 0x30;
      sendAction = onSend;
    } else if ((changed & 0x30) == 0) {
      sendAction = onSend;
      dirty |= restartComposer.changedInstance(onSend) ? 32 : 16;
    } else {
      sendAction = onSend;
    }
    int defaultOnReceive = defaults & 4;
    Function0 receiveAction;
    if (defaultOnReceive != 0) {
      dirty |= 0x180;
      receiveAction = onReceive;
    } else if ((changed & 0x180) == 0) {
      receiveAction = onReceive;
      dirty |= restartComposer.changedInstance(onReceive) ? 256 : 128;
    } else {
      receiveAction = onReceive;
    }
    // Three-slot skip test: mask 0x93 checks bit 0 and the low bit of each slot (bits 1, 4 and 7),
    // and 146 = 0x92 needs all three low bits with bit 0 clear. Example: from transferDataDialog
    // with onBack and prepareTransfer unchanged, dirty is 2 | 16 | 0x180 = 0x192, and 0x192 & 0x93
    // = 0x92, so the body is skipped.
    if ((dirty & 0x93) == 146 && restartComposer.getSkipping()) {
      restartComposer.skipToGroupEnd();
    } else {
      if (defaultOnDismiss != 0) {
        restartComposer.startReplaceableGroup(1053294287);
        Object remembered = restartComposer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
          remembered = (Function0) () -> internalDefaultDismiss();
          restartComposer.updateRememberedValue(remembered);
        }
        dismissAction = (Function0) remembered;
        restartComposer.endReplaceableGroup();
      }
      if (defaultOnSend != 0) {
        restartComposer.startReplaceableGroup(1053295215);
        Object remembered = restartComposer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
          remembered = (Function0) () -> internalDefaultSend();
          restartComposer.updateRememberedValue(remembered);
        }
        sendAction = (Function0) remembered;
        restartComposer.endReplaceableGroup();
      }
      if (defaultOnReceive != 0) {
        restartComposer.startReplaceableGroup(1053296175);
        Object remembered = restartComposer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
          remembered = (Function0) () -> internalDefaultReceive();
          restartComposer.updateRememberedValue(remembered);
        }
        receiveAction = (Function0) remembered;
        restartComposer.endReplaceableGroup();
      }
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-972813878, dirty, -1, "com.example.contractioncounter.ui.settings.dialogs.TransferDataDialogInternal (TransferDataDialog.kt:76)");
      }
      String cancel = StringResources_androidKt.stringResource(StringIds.cancel, restartComposer, 0);
      // Default mask 5 leaves start and end at their defaults, giving 22 dp of top padding and 8
      // dp of bottom padding.
      PaddingValues paddingValues = PaddingKt.PaddingValues$default(0.0F, Dp.constructorImpl(22), 0.0F, Dp.constructorImpl(8), 5, null);
      restartComposer.startReplaceableGroup(1053301594);
      // The dismiss wrapper is rebuilt only when onDismiss's slot is exactly 4 (reported changed);
      // slot values 2 and 6 keep the stored wrapper.
      boolean dismissChanged = (dirty & 0xe) == 4;
      Object rememberedDismiss = restartComposer.rememberedValue();
      if (dismissChanged || rememberedDismiss == Composer.Companion.getEmpty()) {
        Function0 dismissCallback = dismissAction;
        rememberedDismiss = (Function0) () -> invokeDismiss(dismissCallback);
        restartComposer.updateRememberedValue(rememberedDismiss);
      }
      Function0 onDialogDismiss = (Function0) rememberedDismiss;
      restartComposer.endReplaceableGroup();
      Function0 send = sendAction;
      Function0 receive = receiveAction;
      // Only the cancel label, the dismiss wrapper, the padding and the content are set; the rest
      // is null or false. The second flags word, 54 (0x36), marks the padding (slot 6) and the
      // content lambda (slot 0x30) as unchanged.
      MaterialDialogKt.MaterialDialog(null, null, null, null, cancel, null, onDialogDismiss, false, null, null, paddingValues,
          ComposableLambdaKt.rememberComposableLambda(1341388030, true, new Function2() {
        private static final Unit invokeSend(Function0 action) {
          action.invoke();
          return Unit.INSTANCE;
        }

        private static final Unit invokeReceive(Function0 action) {
          action.invoke();
          return Unit.INSTANCE;
        }

        // The content lambda skips on its own when bit 0 of contentChanged is clear and bit 1 is
        // set.
        public final void invoke(Composer contentComposer, int contentChanged) {
          if ((contentChanged & 3) == 2 && contentComposer.getSkipping()) {
            contentComposer.skipToGroupEnd();
          } else {
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventStart(1341388030, contentChanged, -1, "com.example.contractioncounter.ui.settings.dialogs.TransferDataDialogInternal.<anonymous> (TransferDataDialog.kt:82)");
            }
            Function0 sendCallback = send;
            Function0 receiveCallback = receive;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Column layout: children stacked from the top and centred horizontally.
            MeasurePolicy measurePolicy = ColumnKt.rememberColumnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getCenterHorizontally(), contentComposer, 0);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(contentComposer, 0);
            CompositionLocalMap localMap = contentComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(contentComposer, modifierCompanion);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.getConstructor();
            if (!(contentComposer.getApplier() instanceof Applier)) {
              ComposablesKt.invalidApplier();
            }
            // The column node is created on first insertion and reused on later passes; its
            // measure policy, composition locals, key hash and modifier are then written through
            // the Updater.
            contentComposer.startReusableNode();
            if (contentComposer.getInserting()) {
              contentComposer.createNode(nodeFactory);
            } else {
              contentComposer.useNode();
            }
            Composer updater = Updater.constructorImpl(contentComposer);
            Updater.setImpl(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.setImpl(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The key hash is written to the node only on insertion, or when it differs from the
            // value remembered last time.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
              updater.updateRememberedValue(compositeKeyHash);
              updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            Updater.setImpl(updater, materializedModifier, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // Heading at 19 sp with 24 dp start padding and 12 dp bottom padding; default mask 6
            // leaves top and end at their defaults. The flags 3120 = 0xc30 mark the modifier and
            // font-size arguments as unchanged.
            TextKt.Text(StringResources_androidKt.stringResource(StringIds.heading, contentComposer, 0),
                PaddingKt.padding$default(modifierCompanion, Dp.constructorImpl(24), 0.0F, 0.0F, Dp.constructorImpl(12),
                6, null), 0L, TextUnitKt.getSp(19), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, contentComposer, 3120, 0, 131060);
            String sendText = StringResources_androidKt.stringResource(StringIds.sendItem, contentComposer, 0);
            int sendIcon = DrawableIds.sendIcon;
            contentComposer.startReplaceableGroup(-782294089);
            Function0 sendClick = sendCallback;
            // changed() compares by equality. The content lambda's own flags carry no slot for the
            // captured send callback, so the click wrapper is rebuilt whenever send differs from
            // the stored one.
            boolean sendChanged = contentComposer.changed(sendClick);
            Object rememberedSend = contentComposer.rememberedValue();
            if (sendChanged || rememberedSend == Composer.Companion.getEmpty()) {
              rememberedSend = (Function0) () -> invokeSend(sendClick);
              contentComposer.updateRememberedValue(rememberedSend);
            }
            Function0 onSendClick = (Function0) rememberedSend;
            contentComposer.endReplaceableGroup();
            // dialogItem receives changed 0, so it compares name, icon and click itself.
            TransferDataDialogKt.dialogItem(sendText, sendIcon, onSendClick, contentComposer, 0, 0);
            String receiveText = StringResources_androidKt.stringResource(StringIds.receiveData, contentComposer, 0);
            int receiveIcon = DrawableIds.receiveIcon;
            contentComposer.startReplaceableGroup(-782290376);
            Function0 receiveClick = receiveCallback;
            // Same rule as the send row: the wrapper follows the captured receive callback.
            boolean receiveChanged = contentComposer.changed(receiveClick);
            Object rememberedReceive = contentComposer.rememberedValue();
            if (receiveChanged || rememberedReceive == Composer.Companion.getEmpty()) {
              rememberedReceive = (Function0) () -> invokeReceive(receiveClick);
              contentComposer.updateRememberedValue(rememberedReceive);
            }
            Function0 onReceiveClick = (Function0) rememberedReceive;
            contentComposer.endReplaceableGroup();
            TransferDataDialogKt.dialogItem(receiveText, receiveIcon, onReceiveClick, contentComposer, 0, 0);
            // Closes the column node opened by startReusableNode above; the two calls must stay
            // paired.
            contentComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventEnd();
            }
          }
        }

        @Override
        public Object invoke(Object composerArg, Object changedArg) {
          invoke((Composer) composerArg, ((Number) changedArg).intValue());
          return Unit.INSTANCE;
        }
      }, restartComposer, 54), restartComposer, 0, 54, 943);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
    ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
    if (endRestartGroup != null) {
      Function0 finalDismiss = dismissAction;
      Function0 finalSend = sendAction;
      Function0 finalReceive = receiveAction;
      endRestartGroup.updateScope((scopeComposer, scopeChanged) -> transferDataDialogInternalRestart(finalDismiss, finalSend, finalReceive, changed, defaults, (Composer) scopeComposer, (Integer) scopeChanged));
    }
  }

  private static final Unit internalDefaultDismiss() {
    return Unit.INSTANCE;
  }

  private static final Unit internalDefaultSend() {
    return Unit.INSTANCE;
  }

  private static final Unit internalDefaultReceive() {
    return Unit.INSTANCE;
  }

  /**
   * Wrapper handed to MaterialDialog; it calls the onDismiss captured when it was remembered.
   */
  private static final Unit invokeDismiss(Function0 onDismiss) {
    onDismiss.invoke();
    return Unit.INSTANCE;
  }

  /**
   * Restart entry point for the chooser; sets bit 0 before updateChangedFlags.
   */
  private static final Unit transferDataDialogInternalRestart(Function0 onDismiss, Function0 onSend, Function0 onReceive, int changed, int defaults, Composer composer, int changedAgain) {
    transferDataDialogInternal(onDismiss, onSend, onReceive, composer, UpdateChangedFlagsKt.updateChangedFlags(changed | 1), defaults);
    return Unit.INSTANCE;
  }

  /**
   * A single tappable row, 44 dp tall: an icon on the left and a label filling the remaining
   * width, with a tap anywhere in the row calling onClick. Slots: name uses bits 1-3, icon bits
   * 4-6 and onClick bits 7-9.
   */
  public static final void dialogItem(String name, int icon, Function0 onClick, Composer composer, int changed, int defaults) {
    int dirty = changed;
    Composer restartComposer = composer.startRestartGroup(-1596728645);
    // Defaults bits 0 and 1 only mark name and icon as known; unlike onClick, no replacement value
    // is substituted for them.
    if ((defaults & 1) != 0) {
      dirty = changed | 6;
    } else if ((changed & 6) == 0) {
      // changed(name) compares the String by equality, and changed(icon) below compares the int
      // resource id.
      dirty = (restartComposer.changed(name) ? 4 : 2) | changed;
    }
    if ((defaults & 2) != 0) {
      dirty |= 0x30;
    } else if ((changed & 0x30) == 0) {
      dirty |= restartComposer.changed(icon) ? 32 : 16;
    }
    int defaultOnClick = defaults & 4;
    Function0 clickAction;
    if (defaultOnClick != 0) {
      dirty |= 0x180;
      clickAction = onClick;
    } else if ((changed & 0x180) == 0) {
      clickAction = onClick;
      dirty |= restartComposer.changedInstance(onClick) ? 256 : 128;
    } else {
      clickAction = onClick;
    }
    // Same three-slot rule as the chooser: bit 0 clear plus the low bit of each slot at bits 1, 4
    // and 7.
    if ((dirty & 0x93) == 146 && restartComposer.getSkipping()) {
      restartComposer.skipToGroupEnd();
    } else {
      if (defaultOnClick != 0) {
        restartComposer.startReplaceableGroup(-881794416);
        Object remembered = restartComposer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
          remembered = (Function0) () -> dialogItemDefaultClick();
          restartComposer.updateRememberedValue(remembered);
        }
        clickAction = (Function0) remembered;
        restartComposer.endReplaceableGroup();
      }
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-1596728645, dirty, -1, "com.example.contractioncounter.ui.settings.dialogs.DialogItem (TransferDataDialog.kt:91)");
      }
      Modifier.Companion modifierCompanion = Modifier.Companion;
      Modifier heightModifier = SizeKt.height(modifierCompanion, Dp.constructorImpl(44));
      restartComposer.startReplaceableGroup(-881791461);
      // (dirty & 0x380) == 256 means onClick's slot reported changed (4 << 6); only then is the
      // tap wrapper rebuilt.
      boolean clickChanged = (dirty & 0x380) == 256;
      Object rememberedClick = restartComposer.rememberedValue();
      if (clickChanged || rememberedClick == Composer.Companion.getEmpty()) {
        Function0 clickCallback = clickAction;
        rememberedClick = (Function0) () -> invokeClick(clickCallback);
        restartComposer.updateRememberedValue(rememberedClick);
      }
      Function0 onRowClick = (Function0) rememberedClick;
      restartComposer.endReplaceableGroup();
      // Modifier order is fixed 44 dp height, then clickable (mask 7 keeps enabled, label and role
      // at their defaults), then 18 dp horizontal padding, then full width. Because clickable sits
      // outside the padding, the padded margins also take taps.
      Modifier rowModifier = SizeKt.fillMaxWidth$default(PaddingKt.padding$default(ClickableKt.clickable$default(heightModifier,
          false, null, null, onRowClick, 7, null), Dp.constructorImpl(18), 0.0F, 2, null), 0.0F, 1, null);
      Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
      // Row layout starting at the left edge with children centred vertically; flag 48 marks the
      // alignment argument as unchanged.
      MeasurePolicy measurePolicy = RowKt.rememberRowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, restartComposer, 48);
      int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
      CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
      Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartComposer, rowModifier);
      ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
      Function0 nodeFactory = nodeCompanion.getConstructor();
      if (!(restartComposer.getApplier() instanceof Applier)) {
        ComposablesKt.invalidApplier();
      }
      restartComposer.startReusableNode();
      if (restartComposer.getInserting()) {
        restartComposer.createNode(nodeFactory);
      } else {
        restartComposer.useNode();
      }
      Composer updater = Updater.constructorImpl(restartComposer);
      Updater.setImpl(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
      Updater.setImpl(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
      Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
      if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
        updater.updateRememberedValue(compositeKeyHash);
        updater.apply(compositeKeyHash, setCompositeKeyHash);
      }
      Updater.setImpl(updater, materializedModifier, nodeCompanion.getSetModifier());
      RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
      // dirty >> 3 & 0xe moves the icon's slot from bits 4-6 down to bits 1-3, the slot of
      // painterResource's first argument.
      Painter painter = PainterResources_androidKt.painterResource(icon, restartComposer, dirty >> 3 & 0xe);
      Modifier iconModifier = SizeKt.width(modifierCompanion, Dp.constructorImpl(30));
      // The same 8 dp value serves as the icon's corner radius and the label's start padding.
      float smallSpacing = 8;
      // The icon box is 30 dp wide and clipped to 8 dp rounded corners, with 5 dp of padding
      // inside the clip.
      ImageKt.Image(painter, "",
          PaddingKt.padding(ClipKt.clip(iconModifier, RoundedCornerShapeKt.RoundedCornerShape(Dp.constructorImpl(smallSpacing))), Dp.constructorImpl(5)), null,
          null, 0.0F, null, restartComposer, 48, 120);
      // A weight of 1 lets the label take all width left after the icon. The flags forward name's
      // slot (dirty & 0xe) and mark the 16 sp font size (0xc00) as unchanged.
      TextKt.Text(name,
          PaddingKt.padding$default(RowScope.weight$default(rowScope, modifierCompanion, 1.0F, false, 2, null), Dp.constructorImpl(smallSpacing), 0.0F,
          0.0F, 0.0F, 14, null), 0L, TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
          null, restartComposer, dirty & 0xe | 0xc00, 0, 131060);
      // Closes the row node opened by startReusableNode.
      restartComposer.endNode();
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
    ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
    if (endRestartGroup != null) {
      // The captured click is the resolved one, so a restart with onClick omitted resolves it
      // again from the remembered no-op.
      Function0 finalClick = clickAction;
      endRestartGroup.updateScope((scopeComposer, scopeChanged) -> dialogItemRestart(name, icon, finalClick, changed, defaults, (Composer) scopeComposer, (Integer) scopeChanged));
    }
  }

  private static final Unit dialogItemDefaultClick() {
    return Unit.INSTANCE;
  }

  /**
   * Tap wrapper; it calls the onClick captured when it was remembered.
   */
  private static final Unit invokeClick(Function0 onClick) {
    onClick.invoke();
    return Unit.INSTANCE;
  }

  /**
   * Restart entry point for dialogItem; sets bit 0 before updateChangedFlags and passes name and
   * icon through unchanged.
   */
  private static final Unit dialogItemRestart(String name, int icon, Function0 onClick, int changed, int defaults, Composer composer, int changedAgain) {
    dialogItem(name, icon, onClick, composer, UpdateChangedFlagsKt.updateChangedFlags(changed | 1), defaults);
    return Unit.INSTANCE;
  }
}
