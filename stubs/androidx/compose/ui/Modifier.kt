@file:JvmName("ModifierKt")

package androidx.compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// Compose stand-in: a modifier is a chain of plain elements that the renderer reads in order.

interface Modifier {
    /**
     * A flat element list, where Compose's Modifier gives foldIn, foldOut, any and all over a
     * nested chain.
     */
    val elements: List<Any>

    infix fun then(other: Modifier): Modifier =
        if (other === Companion) this else if (this === Companion) other else Chain(elements + other.elements)

    companion object : Modifier {
        override val elements: List<Any> = emptyList()
        override fun toString() = "Modifier"
    }

    /** A modifier of one element. */
    class Element(val element: Any) : Modifier {
        override val elements: List<Any> = listOf(element)
    }

    private class Chain(override val elements: List<Any>) : Modifier
}

fun Modifier.with(element: Any): Modifier = then(Modifier.Element(element))

/** Built at composition time, once per use site, through materialize. */
class ComposedElement(val factory: @Composable Modifier.() -> Modifier)

fun Modifier.composed(factory: @Composable Modifier.() -> Modifier): Modifier = with(ComposedElement(factory))

/** Compose stand-in for ComposedModifierKt: expands composed elements in the current composition. */
object ComposedModifierKt {
    @JvmStatic
    fun materializeModifier(composer: Composer, modifier: Modifier): Modifier {
        if (modifier.elements.none { it is ComposedElement }) return modifier
        var result: Modifier = Modifier
        for (element in modifier.elements) {
            result = if (element is ComposedElement) {
                composer.startGroup(element.factory.javaClass)
                val built = materializeModifier(composer, element.factory(Modifier))
                composer.endGroup()
                result.then(built)
            } else result.with(element)
        }
        return result
    }

    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier) = materializeModifier(composer, modifier)
}
