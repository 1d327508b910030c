package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Dp

/** Compose stand-in: how a row or column places its children along its main axis. */
object Arrangement {
    interface Horizontal {
        val kind: String
        val spacing: Float
    }

    interface Vertical {
        val kind: String
        val spacing: Float
    }

    interface HorizontalOrVertical : Horizontal, Vertical

    /**
     * Unlike Compose's arrangements, which place children in arrange, a spec only records a kind
     * and spacing.
     */
    private data class Spec(override val kind: String, override val spacing: Float = 0f) : HorizontalOrVertical

    val Start: Horizontal = Spec("start")
    val End: Horizontal = Spec("end")
    val Top: Vertical = Spec("start")
    val Bottom: Vertical = Spec("end")
    val Center: HorizontalOrVertical = Spec("center")
    val SpaceBetween: HorizontalOrVertical = Spec("between")
    val SpaceEvenly: HorizontalOrVertical = Spec("evenly")
    val SpaceAround: HorizontalOrVertical = Spec("around")

    fun spacedBy(space: Dp): HorizontalOrVertical = Spec("start", space.value)
}
