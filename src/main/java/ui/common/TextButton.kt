/*
 * Draws a clickable text label for dialogs. A bitmask stands in for Kotlin default arguments, so
 * Java can call it: bit 1 gives a bare Modifier, bit 32 gives 12 by 8 dp padding, and bit 64 keeps
 * the text as given. clickable is applied before padding, so the padded area also takes taps.
 */
@file:JvmName("TextButtonKt")

package ui.common

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable

/**
 * A dialog's text button, in the form the Java dialog calls it: set bits of mask leave the
 * modifier (1), padding (32), uppercase (64) and letter spacing (128) at their defaults.
 */
fun TextButton(
    modifier: Modifier?, text: String, fontWeight: FontWeight?, fontSize: Long, textColor: Long,
    padding: PaddingValues?, uppercase: Boolean, letterSpacing: Float, onClick: () -> Unit,
    composer: Composer, changed: Int, mask: Int
) {
    val base = if (mask and 1 != 0 || modifier == null) Modifier else modifier
    // A null padding also falls back to the default, so a caller passing null does not need to set
    // bit 32.
    val inner = if (mask and 32 != 0 || padding == null) PaddingValues(horizontal = 12.dp, vertical = 8.dp) else padding
    // Example: with mask 0, uppercase true and text "ok", the label is "OK"; with bit 64 set it
    // stays "ok" whatever uppercase says.
    val label = if (mask and 64 == 0 && uppercase) text.uppercase() else text
    TextKt.Text(
        label, base.clickable(onClick = onClick).padding(inner), textColor, fontSize, null, fontWeight, null,
        TextUnit.Unspecified.packed, null, null, TextUnit.Unspecified.packed, 0, true, 1, 1, null, null, composer, 0, 0, 0
    )
}
