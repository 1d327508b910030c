/*
 * Drives a data-transfer screen that exports a backup file and shares it by email, or picks a
 * backup file and imports it. Every action goes through setState, which writes a Compose state
 * holder that getState reads, so the UI follows the TransferState sequence of dialog, Loading and
 * then Done or ReceiveDataConfirmation. Export and import each run their BackupManager work on the
 * IO dispatcher under a 60-second timeout. A picked file must pass the extension check in
 * onFileSelected before its uri reaches the confirmation state that feeds importData.
 */
package app.transfer

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.widget.Toast
import analytics.Action
import analytics.AnalyticsTracker
import app.backup.BackupManager
import app.backup.BackupManager.TransferResult
import app.util.ActivityHolder
import app.util.EmailSender
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.res.StringIds
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import navigation.ActivityUtils

/**
 * When showInitialDialog is true, creating the model records no dialog-open event.
 */
class TransferViewModel(private val showInitialDialog: Boolean = false) : ViewModel() {
    /**
     * The same suffix names the exported file and is the test a picked file must pass before it
     * can be imported.
     */
    private val fileExtension = ".acc"
    /**
     * Because this is Compose state, any composable that reads getState recomposes when setState
     * changes it.
     */
    private val uiState = mutableStateOf<TransferState>(TransferState.TransferDataDialog)

    init {
        if (!showInitialDialog) AnalyticsTracker.instance.trackAction(
            "transfer_data_dialog",
            Action.OPEN
        )
    }

    /**
     * The Loading state covers both the background export and the wait, and Done is set whether
     * the export finishes or times out.
     */
    fun startExport(context: Context) = viewModelScope.launch {
        setState(TransferState.Loading)
        val exportFileDeferred = async(Dispatchers.IO) {
            createExportFile()
        }
        /**
         * Times out instead of waiting indefinitely if the export never finishes.
         */
        val timedExportFile = withTimeoutOrNull(60_000) {
            // At 60_000 ms (60 s) the await gives up and returns null. The flow then ends
            // without a file.
            exportFileDeferred.await()
        } ?: return@launch setState(TransferState.Done)

        // The success event is recorded before the share intent is handed off, so it counts as
        // sent even if the user never completes the email.
        AnalyticsTracker.instance.trackAction("transfer_data_send", Action.SUCCESS, "email")
        shareFile(context, timedExportFile)
        setState(TransferState.Done)
    }

    fun getState() = uiState.value

    fun openReceiveDialog() {
        setState(TransferState.ReceiveDataDialog)
        AnalyticsTracker.instance.trackAction("receive_dialog", Action.OPEN)
    }

    /**
     * The uri normally comes from ReceiveDataConfirmation, after onFileSelected has checked it.
     */
    fun importData(context: Context, uri: Uri) = viewModelScope.launch {
        setState(TransferState.Loading)
        val importDataDeferred = async(Dispatchers.IO) {
            val manager = BackupManager(context)
            manager.importBackup(context.contentResolver.openInputStream(uri)!!)
        }
        /**
         * Same logic as in export method
         */
        val importData = withTimeoutOrNull(60_000) {
            importDataDeferred.await()
        } ?: return@launch setState(TransferState.Done)

        // Done is set before the result is reported, so the loading view closes on every outcome,
        // including a timeout that shows no message.
        setState(TransferState.Done)
        // Each of the three TransferResult cases shown shows a long toast, and only
        // TRANSFER_SUCCESS leaves this screen by returning to the main activity.
        when (importData) {
            TransferResult.CORRUPTED_FILE -> {
                Toast.makeText(context, context.getString(StringIds.corruptedFile), Toast.LENGTH_LONG).show()
            }
            TransferResult.INCOMPATIBLE_VERSION -> {
                Toast.makeText(context, context.getString(StringIds.incompatibleVersion), Toast.LENGTH_LONG).show()
            }
            TransferResult.TRANSFER_SUCCESS -> {
                Toast.makeText(context, context.getString(StringIds.transferSuccess), Toast.LENGTH_LONG).show()
                ActivityUtils.returnToMain(context as Activity)
            }
        }
    }

    fun setState(state: TransferState) {
        uiState.value = state
    }

    /**
     * A null uri means the picker was cancelled, so that case is tracked as CANCEL and not as
     * FAILURE.
     */
    fun onFileSelected(uri: Uri?) {
        setState(
            when {
                uri == null -> {
                    Toast.makeText(
                        ActivityHolder.activity,
                        ActivityHolder.activity.getString(StringIds.noFileSelected),
                        Toast.LENGTH_SHORT
                    ).show()
                    AnalyticsTracker.instance.trackAction("receive_dialog", Action.CANCEL)
                    TransferState.Done
                }
                !isAccFile(uri) -> {
                    Toast.makeText(
                        ActivityHolder.activity,
                        ActivityHolder.activity.getString(StringIds.wrongFileExtension),
                        Toast.LENGTH_LONG
                    ).show()
                    AnalyticsTracker.instance.trackAction("receive_dialog", Action.FAILURE, "wrong extension")
                    TransferState.Done
                }
                else -> {
                    TransferState.ReceiveDataConfirmation(uri)
                }
            }
        )
    }

    private fun isAccFile(uri: Uri): Boolean {
        // A uri whose path already ends in the suffix skips the provider query, which is needed
        // when the path holds an opaque id rather than a file name.
        if (uri.path?.endsWith(fileExtension) == true) return true
        ActivityHolder.activity.contentResolver
            .query(uri, null, null, null, null)?.run {
                val index = getColumnIndex(OpenableColumns.DISPLAY_NAME)
                // getColumnIndex gives -1 when the provider has no display-name column, and the
                // index check keeps that value from reaching getString.
                val name = if (moveToNext() && index >= 0) getString(index) else null
                close()
                // A missing display name returns false, just as a provider that
                // returns no cursor counts as "not an .acc file".
                return name?.endsWith(fileExtension) ?: false
            } ?: return false
    }

    /**
     * The file always resolves to filesDir/export/contractions_data plus the suffix, so each
     * export overwrites the previous one, and mkdirs does nothing when the folder already exists.
     */
    private fun createExportFile(): File {
        return File(ActivityHolder.activity.filesDir, "export")
            .also { it.mkdirs() }
            .let { File(it, "contractions_data${fileExtension}") }
            .also {
                val fileOutputStream = FileOutputStream(it)
                val manager = BackupManager(ActivityHolder.activity)
                manager.exportBackup(
                    fileOutputStream
                )
            }
    }

    private fun shareFile(context: Context, file: File) {
        EmailSender(context).let {
            it.sendEmail(
                context.getString(StringIds.transferEmailSubject),
                context.getString(StringIds.transferEmailBody),
                listOf(file)
            )
        }
    }

    companion object {}

    /**
     * Data objects give each stateless case a single instance with readable toString and equality,
     * and only ReceiveDataConfirmation carries data.
     */
    sealed class TransferState {
        data object TransferDataDialog : TransferState()
        data class ReceiveDataConfirmation(val uri: Uri) : TransferState()
        data object ReceiveDataDialog : TransferState()
        data object Loading : TransferState()
        data object Done : TransferState()
    }
}
