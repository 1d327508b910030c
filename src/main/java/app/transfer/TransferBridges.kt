/*
 * Lets Kotlin code call LanguageDialog and transferDataDialog as plain composables, supplying the
 * current composer and the zero arguments those Java-facing functions take.
 */
package app.transfer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

// Kotlin-facing forms of the Java dialogs, as the settings screen calls them.

@Composable
fun LanguageDialog(dismiss: () -> Unit) = LanguageDialogKt.LanguageDialog(dismiss, currentComposer, 0)

@Composable
fun TransferDataDialog(onBack: () -> Unit) = TransferDataDialogKt.transferDataDialog(onBack, currentComposer, 0, 0)
