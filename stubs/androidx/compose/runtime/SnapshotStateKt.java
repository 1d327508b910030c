package androidx.compose.runtime;

/** Compose stand-in: the compiled library's mutableStateOf, as Java callers call it. */
public final class SnapshotStateKt {
    private SnapshotStateKt() {
    }

    /**
     * Ignores the policy, even one passed in; Compose honours a passed policy.
     */
    public static <T> MutableState<T> mutableStateOf$default(T value, Object policy, int mask, Object marker) {
        return RuntimeKt.mutableStateOf(value);
    }
}
