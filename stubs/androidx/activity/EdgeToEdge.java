package androidx.activity;

/** Stand-in for androidx.activity's EdgeToEdge: the content stays inside the system bars. */
public final class EdgeToEdge {
    private EdgeToEdge() {
    }

    /**
     * Does nothing, whereas androidx lays the window out edge to edge.
     */
    public static void enable$default(ComponentActivity activity, Object statusBarStyle, Object navigationBarStyle, int mask, Object marker) {
    }
}
