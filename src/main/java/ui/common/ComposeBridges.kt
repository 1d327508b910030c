/*
 * Wraps the Java composables so Kotlin screens can call them with defaults. Each wrapper passes
 * currentComposer, changed flags of 0 and a default mask whose bit n makes the callee use its own
 * default for argument n instead of the value passed. Absent Kotlin arguments are sent as nulls or
 * zeros with their bit set.
 */
package ui.common

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

// Kotlin-facing forms of the Java composables, for the Kotlin screens' calls: each passes the
// current composer and marks the parameters left out in the default mask.
// In materialDialog, onDismiss is what closes the dialog (after a button or on a dismiss
// request: MaterialDialog's onCancel), and onCancel is the dismiss button's own action.

private fun bit(missing: Boolean, bit: Int) = if (missing) 1 shl bit else 0

@Composable
fun materialDialog(
    title: String? = null,
    message: String? = null,
    confirm: String? = null,
    confirmText: String? = confirm,
    dismiss: String? = null,
    onConfirm: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
    contentPadding: PaddingValues? = null,
    content: (@Composable () -> Unit)? = null
) {
    // The bits follow MaterialDialog's parameters: title 0, message 1, dismissText 2, onDismiss 3,
    // confirmText 4, onConfirm 5 and onCancel 6. Bits 7 to 9 are always set, so the passed false,
    // null and null give way to defaults. With only title and message given, the mask is 124 + 384
    // + 512 + 1024 + 2048 = 4092.
    val mask = bit(title == null, 0) or bit(message == null, 1) or bit(dismiss == null, 2) or bit(onCancel == null, 3) or
        bit(confirmText == null, 4) or bit(onConfirm == null, 5) or bit(onDismiss == null, 6) or (3 shl 7) or
        bit(true, 9) or bit(contentPadding == null, 10) or bit(content == null, 11)
    // Here onCancel fills the slot at index 3 and onDismiss the one at index 6. content is adapted
    // to the two-argument form and ignores both arguments.
    MaterialDialogKt.MaterialDialog(
        title, message, dismiss, onCancel, confirmText, onConfirm, onDismiss, false, null, null, contentPadding,
        content?.let { body -> { _: androidx.compose.runtime.Composer?, _: Int -> body() } },
        currentComposer, 0, 0, mask
    )
}

/**
 * The mask 0b1111100 defaults arguments 2 to 6, which are the null, the two 0L, the null and the
 * 0f, so only modifier, text and onClick count.
 */
@Composable
fun FilledButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) =
    FilledButtonKt.FilledButton(modifier, text, null, 0L, 0L, null, 0f, onClick, currentComposer, 0, 0b1111100)

@Composable
fun ResourceIcon(iconRes: Int, modifier: Modifier, tint: Color, size: Dp, padding: Dp) =
    Icon.iconContent(iconRes, modifier, tint.value.toLong(), size.value, padding.value, 0f, null, currentComposer, 0, 0b1100000)

/**
 * Bits 4 to 7 are always set, so the three nulls and the 0f take defaults. scrollable is always
 * passed, and a null background sends 0L with bit 2 set.
 */
@Composable
fun FullScreen(
    title: String,
    navigation: androidx.navigation.NavHostController,
    background: Color? = null,
    scrollable: Boolean = true,
    content: @Composable () -> Unit
) = FullScreenKt.FullScreen(
    title, navigation, background?.value?.toLong() ?: 0L, scrollable, null, null, null, 0f,
    { _: androidx.compose.runtime.Composer?, _: Int -> content() }, currentComposer, 0,
    bit(background == null, 2) or (7 shl 4) or bit(true, 7)
)

@Composable
fun Icon(iconRes: Int, modifier: Modifier? = null, tint: Color? = null, size: Dp? = null, padding: Dp? = null, onClick: (() -> Unit)? = null) =
    Icon.iconContent(
        iconRes, modifier, tint?.value?.toLong() ?: 0L, size?.value ?: 0f, padding?.value ?: 0f, 0f, onClick, currentComposer, 0,
        bit(modifier == null, 1) or bit(tint == null, 2) or bit(size == null, 3) or bit(padding == null, 4) or bit(true, 5) or bit(onClick == null, 6)
    )

@Composable
fun Switch(checked: Boolean, onCheckedChange: (Boolean) -> Unit) =
    ui.common.Switch.switchContent(checked, onCheckedChange, 0f, 0f, currentComposer, 0, 0b1100)

/** The app's filled button under the name the settings screens use. */
@Composable
fun AppButton(text: String, contentPadding: PaddingValues? = null, onClick: () -> Unit) =
    FilledButtonKt.FilledButton(
        Modifier, text, null, 0L, 0L, contentPadding, 0f, onClick, currentComposer, 0, 0b1011101 or bit(contentPadding == null, 5)
    )

/**
 * modifier is always passed. An unspecified size, line height, spacing or colour sets its bit so
 * the callee's default is used, and bit 3 always defaults the 0 argument.
 */
@Composable
fun htmlText(
    htmlString: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = TextUnit.Unspecified,
    color: Color = Color.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified
) = HtmlText.htmlText(
    htmlString, modifier, fontSize.packed, 0, color.value.toLong(), lineHeight.packed, letterSpacing.packed, currentComposer, 0,
    bit(!fontSize.isSpecified, 2) or bit(true, 3) or bit(!color.isSpecified, 4) or bit(!lineHeight.isSpecified, 5) or bit(!letterSpacing.isSpecified, 6)
)
