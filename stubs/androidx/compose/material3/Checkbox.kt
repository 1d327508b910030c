/*
 * Shows a checkbox node that ignores enabled and colors, which Compose applies; colors keeps only
 * two of its colours.
 */
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.leafNode
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Compose stand-in: a checkbox, shown as an Android CheckBox.

class CheckboxColors(val checked: Long, val unchecked: Long)

/** The compiled library's CheckboxDefaults, as Java callers call it. */
object CheckboxDefaults {
    @JvmField
    val `$stable` = 0

    fun colors(
        checkedColor: Long, uncheckedColor: Long, checkmarkColor: Long, disabledChecked: Long, disabledUnchecked: Long,
        disabledIndeterminate: Long, composer: Composer?, changed: Int, mask: Int
    ) = CheckboxColors(checkedColor, uncheckedColor)
}

/** The compiled library's Checkbox, as Java callers call it. */
object CheckboxKt {
    @JvmStatic
    fun Checkbox(
        checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier?, enabled: Boolean,
        colors: CheckboxColors?, interactionSource: MutableInteractionSource?, composer: Composer?, changed: Int, mask: Int
    ) {
        leafNode("checkbox", modifier ?: Modifier, "checked" to checked, "onCheckedChange" to onCheckedChange)
    }
}
