package androidx.compose.ui.node;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Compose stand-in: one node of the tree a composition builds. Its kind and properties tell the
 * renderer which Android view to make.
 */
public final class LayoutNode {
    public String kind;
    public MeasurePolicy policy;
    public Modifier modifier = Modifier.Companion;
    public final List<LayoutNode> children = new ArrayList<>();
    public final Map<String, Object> props = new HashMap<>();

    public LayoutNode(String kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return kind + props + children;
    }
}
