/*
 * One shared, empty locals map.
 */
package androidx.compose.runtime;

/** Compose stand-in: the locals a node resolves; the stand-in's locals are global. */
public final class CompositionLocalMap {
    public static final CompositionLocalMap INSTANCE = new CompositionLocalMap();

    private CompositionLocalMap() {
    }
}
