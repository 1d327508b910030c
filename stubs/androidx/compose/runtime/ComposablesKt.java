/*
 * Gives the current group's key hash and the error for a wrong applier.
 */
package androidx.compose.runtime;

/** Compose stand-in: the composite key hash and the invalid-applier error. */
public final class ComposablesKt {
    private ComposablesKt() {
    }

    public static int getCurrentCompositeKeyHash(Composer composer, int changed) {
        return composer.getCompoundKeyHash();
    }

    public static void invalidApplier() {
        throw new IllegalStateException("Invalid applier");
    }
}
