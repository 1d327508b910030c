/*
 * Tracing is always off.
 */
package androidx.compose.runtime;

/** Compose stand-in: tracing, always off. */
public final class ComposerKt {
    private ComposerKt() {
    }

    public static boolean isTraceInProgress() {
        return false;
    }

    public static void traceEventStart(int key, int dirty1, int dirty2, String info) {
    }

    public static void traceEventEnd() {
    }
}
