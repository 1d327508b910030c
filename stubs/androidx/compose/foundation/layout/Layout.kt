@file:JvmName("LayoutKt")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.LayoutNode

// Compose stand-in: Column, Row and Box as nodes of the tree.

/** Opens a node of the given layout, runs the content into it and closes it. */
fun layoutNode(kind: String, policy: MeasurePolicy?, modifier: Modifier, key: Any, content: () -> Unit): LayoutNode {
    val composer = currentComposer
    composer.startGroup(key.javaClass)
    val node = LayoutNode(kind)
    node.policy = policy
    node.modifier = ComposedModifierKt.materializeModifier(composer, modifier)
    composer.pushNode(node)
    content()
    composer.endNode()
    composer.endGroup()
    return node
}

/** A node with no children, such as a text or an image. */
fun leafNode(kind: String, modifier: Modifier, vararg props: Pair<String, Any?>): LayoutNode {
    val composer = currentComposer
    val node = LayoutNode(kind)
    node.modifier = ComposedModifierKt.materializeModifier(composer, modifier)
    for ((key, value) in props) node.props[key] = value
    composer.emit(node)
    return node
}

data class Weight(val weight: Float, val fill: Boolean)
data class Align(val alignment: Any)

interface ColumnScope {
    fun Modifier.weight(weight: Float): Modifier = weight(weight, true)
    /**
     * The weight is not checked here, whereas Compose rejects a weight of zero or less with
     * IllegalArgumentException.
     */
    fun Modifier.weight(weight: Float, fill: Boolean): Modifier = then(Modifier.Element(Weight(weight, fill)))
    fun Modifier.align(alignment: Alignment.Horizontal): Modifier = then(Modifier.Element(Align(alignment)))
}

interface RowScope {
    fun Modifier.weight(weight: Float): Modifier = weight(weight, true)
    fun Modifier.weight(weight: Float, fill: Boolean): Modifier = then(Modifier.Element(Weight(weight, fill)))
    fun Modifier.align(alignment: Alignment.Vertical): Modifier = then(Modifier.Element(Align(alignment)))

    companion object {
        @JvmStatic
        fun `weight$default`(scope: RowScope, modifier: Modifier, weight: Float, fill: Boolean, mask: Int, marker: Any?): Modifier =
            modifier.then(Modifier.Element(Weight(weight, if (mask and 2 != 0) true else fill)))
    }
}

interface BoxScope {
    fun Modifier.align(alignment: Alignment): Modifier = then(Modifier.Element(Align(alignment)))
    /**
     * This is the same as fillMaxSize here. In Compose, a matchParentSize child takes the box's
     * size only after the other children have set it, and it never widens the box.
     */
    fun Modifier.matchParentSize(): Modifier = fillMaxSize()
}

object ColumnScopeInstance : ColumnScope
object RowScopeInstance : RowScope
object BoxScopeInstance : BoxScope

object ColumnKt {
    @JvmStatic
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer?, changed: Int) =
        MeasurePolicy("column", arrangement, alignment)

    @JvmStatic
    fun rememberColumnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer?, changed: Int) =
        columnMeasurePolicy(arrangement, alignment, composer, changed)
}

object RowKt {
    @JvmStatic
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer?, changed: Int) =
        MeasurePolicy("row", arrangement, alignment)

    @JvmStatic
    fun rememberRowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer?, changed: Int) =
        rowMeasurePolicy(arrangement, alignment, composer, changed)
}

object BoxKt {
    @JvmStatic
    fun maybeCachedBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) = MeasurePolicy("box", null, alignment)
}

@Composable
fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit
) {
    layoutNode("column", MeasurePolicy("column", verticalArrangement, horizontalAlignment), modifier, content) { ColumnScopeInstance.content() }
}

@Composable
fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: @Composable RowScope.() -> Unit
) {
    layoutNode("row", MeasurePolicy("row", horizontalArrangement, verticalAlignment), modifier, content) { RowScopeInstance.content() }
}

@Composable
fun Box(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: @Composable BoxScope.() -> Unit = {}
) {
    // propagateMinConstraints is ignored here, whereas Compose passes the box's minimum
    // constraints down to its children when it is true.
    layoutNode("box", MeasurePolicy("box", null, contentAlignment), modifier, content) { BoxScopeInstance.content() }
}

@Composable
fun Spacer(modifier: Modifier) {
    leafNode("spacer", modifier)
}

object SpacerKt {
    @JvmStatic
    fun Spacer(modifier: Modifier, composer: Composer?, changed: Int) = leafNode("spacer", modifier)
}
