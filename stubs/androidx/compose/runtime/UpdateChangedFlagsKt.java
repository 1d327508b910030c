package androidx.compose.runtime;

/** Compose stand-in: the changed flags passed on a restart. */
public final class UpdateChangedFlagsKt {
    private UpdateChangedFlagsKt() {
    }

    /**
     * Returns the flags unchanged, while Compose recodes their bits.
     */
    public static int updateChangedFlags(int flags) {
        return flags;
    }
}
