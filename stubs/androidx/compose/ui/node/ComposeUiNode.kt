package androidx.compose.ui.node

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/** Compose stand-in: the node factory and setters the Java layout calls hand to Updater. */
interface ComposeUiNode {
    companion object {
        val Constructor: () -> LayoutNode = { LayoutNode("layout") }
        val SetMeasurePolicy: (LayoutNode, MeasurePolicy) -> Unit = { node, policy ->
            node.policy = policy
            node.kind = policy.kind
        }
        /**
         * Both ignore their values, while Compose stores them on the node.
         */
        val SetResolvedCompositionLocals: (LayoutNode, Any?) -> Unit = { _, _ -> }
        val SetCompositeKeyHash: (LayoutNode, Int) -> Unit = { _, _ -> }
        val SetModifier: (LayoutNode, Modifier) -> Unit = { node, modifier -> node.modifier = modifier }
    }
}
