/*
 * Each compose call clears the visit marks and rebuilds the node tree under a fresh root box. It
 * then drops the groups it did not reach and calls forget on their remembered Forgettables. A
 * group is matched by its key plus how often that key has occurred in the parent, not by position.
 * Remembered slots are read and written in cursor order within the current group.
 */
package androidx.compose.runtime;

import androidx.compose.ui.node.LayoutNode;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Compose stand-in: the composer. It never skips. It keeps a slot table of keyed groups, each
 * with its remembered slots and child groups, and builds a tree of LayoutNodes on each pass.
 */
public class Composer {
    public static final Companion Companion = new Companion();
    public static final Object EMPTY = new Object() {
        @Override
        public String toString() {
            return "Empty";
        }
    };

    public static final class Companion {
        public Object getEmpty() {
            return EMPTY;
        }
    }

    /** Something remembered that wants to hear when it leaves the composition. */
    public interface Forgettable {
        void forget();
    }

    static final class Group {
        final Object key;
        final List<Object> slots = new ArrayList<>();
        final Map<Object, Group> children = new HashMap<>();
        final Map<Object, Integer> occurrences = new HashMap<>();
        int cursor;
        boolean visited;

        Group(Object key) {
            this.key = key;
        }
    }

    private final Group root = new Group("root");
    private final ArrayDeque<Group> groups = new ArrayDeque<>();
    private final ArrayDeque<LayoutNode> nodes = new ArrayDeque<>();
    private LayoutNode pending;
    private final Map<Object, Object> locals = new HashMap<>();
    public LayoutNode rootNode;

    public static Composer current;

    /** One whole pass over the content, giving a fresh node tree. */
    public LayoutNode compose(Function2<? super Composer, ? super Integer, kotlin.Unit> content) {
        Composer previous = current;
        current = this;
        try {
            clearVisits(root);
            root.visited = true;
            root.cursor = 0;
            root.occurrences.clear();
            groups.clear();
            groups.push(root);
            nodes.clear();
            rootNode = new LayoutNode("box");
            nodes.push(rootNode);
            content.invoke(this, 0);
            dropUnvisited(root);
            return rootNode;
        } finally {
            current = previous;
        }
    }

    private static void clearVisits(Group group) {
        for (Group child : group.children.values()) {
            child.visited = false;
            clearVisits(child);
        }
    }

    private static void dropUnvisited(Group group) {
        Iterator<Group> it = group.children.values().iterator();
        while (it.hasNext()) {
            Group child = it.next();
            if (!child.visited) {
                forgetAll(child);
                it.remove();
            } else {
                dropUnvisited(child);
            }
        }
    }

    private static void forgetAll(Group group) {
        for (Object slot : group.slots) {
            if (slot instanceof Forgettable) {
                ((Forgettable) slot).forget();
            }
        }
        for (Group child : group.children.values()) {
            forgetAll(child);
        }
    }

    /** Disposes every remembered thing, when the host goes away. */
    public void dispose() {
        forgetAll(root);
        root.children.clear();
    }

    // Groups

    public void startGroup(Object key) {
        Group parent = groups.peek();
        int n = parent.occurrences.merge(key, 1, Integer::sum);
        List<Object> fullKey = java.util.Arrays.asList(key, n);
        Group group = parent.children.get(fullKey);
        if (group == null) {
            group = new Group(fullKey);
            parent.children.put(fullKey, group);
        }
        group.visited = true;
        group.cursor = 0;
        group.occurrences.clear();
        groups.push(group);
    }

    public void endGroup() {
        if (groups.size() > 1) {
            groups.pop();
        }
    }

    public Composer startRestartGroup(int key) {
        startGroup(key);
        return this;
    }

    /**
     * Returns null here, so no scope is kept for a restart; Compose returns one, and a later
     * recomposition reruns only that scope.
     */
    public ScopeUpdateScope endRestartGroup() {
        endGroup();
        return null;
    }

    public void startReplaceGroup(int key) {
        startGroup(key);
    }

    public void endReplaceGroup() {
        endGroup();
    }

    public void startReplaceableGroup(int key) {
        startGroup(key);
    }

    public void endReplaceableGroup() {
        endGroup();
    }

    public void startMovableGroup(int key, Object dataKey) {
        startGroup(java.util.Arrays.asList(key, dataKey));
    }

    public void endMovableGroup() {
        endGroup();
    }

    public void startDefaults() {
    }

    public void endDefaults() {
    }

    public boolean getDefaultsInvalid() {
        return false;
    }

    /**
     * Always false here; Compose skips a group whose inputs are unchanged.
     */
    public boolean getSkipping() {
        return false;
    }

    public void skipToGroupEnd() {
    }

    // Slots

    public Object rememberedValue() {
        Group group = groups.peek();
        int index = group.cursor++;
        return index < group.slots.size() ? group.slots.get(index) : EMPTY;
    }

    public void updateRememberedValue(Object value) {
        Group group = groups.peek();
        int index = group.cursor - 1;
        if (index < 0 || index > group.slots.size()) {
            throw new IllegalStateException("updateRememberedValue without rememberedValue");
        }
        if (index == group.slots.size()) {
            group.slots.add(value);
        } else {
            Object old = group.slots.set(index, value);
            if (old != value && old instanceof Forgettable) {
                ((Forgettable) old).forget();
            }
        }
    }

    public boolean changed(Object value) {
        Object stored = rememberedValue();
        if (stored == EMPTY || !java.util.Objects.equals(stored, value)) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public boolean changed(int value) {
        return changed((Object) value);
    }

    public boolean changed(long value) {
        return changed((Object) value);
    }

    public boolean changed(float value) {
        return changed((Object) value);
    }

    public boolean changed(boolean value) {
        return changed((Object) value);
    }

    public boolean changedInstance(Object value) {
        Object stored = rememberedValue();
        if (stored != value) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    // Nodes

    public boolean getInserting() {
        return true;
    }

    public Object getApplier() {
        return Applier.INSTANCE;
    }

    public void startReusableNode() {
    }

    public void startNode() {
    }

    public void createNode(Function0<?> factory) {
        LayoutNode node = (LayoutNode) factory.invoke();
        nodes.peek().children.add(node);
        nodes.push(node);
        pending = node;
    }

    public void useNode() {
        // Throws because getInserting is always true here; Compose reuses existing nodes when it
        // recomposes.
        throw new IllegalStateException("the stand-in always inserts");
    }

    public void endNode() {
        nodes.pop();
    }

    /** The node being built, for Updater's setters. */
    public LayoutNode getNode() {
        return nodes.peek();
    }

    /** Adds a finished node with no children. */
    public void emit(LayoutNode node) {
        nodes.peek().children.add(node);
    }

    public void pushNode(LayoutNode node) {
        nodes.peek().children.add(node);
        nodes.push(node);
    }

    public <V, T> void apply(V value, Function2<T, V, kotlin.Unit> block) {
        block.invoke((T) nodes.peek(), value);
    }

    public CompositionLocalMap getCurrentCompositionLocalMap() {
        return CompositionLocalMap.INSTANCE;
    }

    public <T> T consume(CompositionLocal<T> local) {
        return local.getCurrent();
    }

    public int getCompoundKeyHash() {
        // Hashes only the current group's key here; Compose's compound key hash combines the keys
        // of all enclosing groups.
        return groups.peek().key.hashCode();
    }
}
