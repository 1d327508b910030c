/*
 * A single applier instance with no operations.
 */
package androidx.compose.runtime;

/** Compose stand-in: the applier; the composer builds its node tree itself. */
public final class Applier {
    public static final Applier INSTANCE = new Applier();

    private Applier() {
    }
}
