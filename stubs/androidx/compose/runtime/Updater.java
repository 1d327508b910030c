package androidx.compose.runtime;

import kotlin.jvm.functions.Function2;

/**
 * Compose stand-in: sets a node's properties. The updater is a view of the composer that applies
 * every value to the node being built and remembers nothing.
 */
public final class Updater {
    private Updater() {
    }

    private static final class NodeUpdater extends Composer {
        private final Composer owner;

        NodeUpdater(Composer owner) {
            this.owner = owner;
        }

        @Override
        public Object rememberedValue() {
            return EMPTY;
        }

        @Override
        public void updateRememberedValue(Object value) {
        }

        @Override
        public <V, T> void apply(V value, Function2<T, V, kotlin.Unit> block) {
            owner.apply(value, block);
        }
    }

    /**
     * Wraps the composer in a new object, where Compose's inline Updater gets the composer itself
     * from constructorImpl.
     */
    public static Composer constructorImpl(Composer composer) {
        return new NodeUpdater(composer);
    }

    public static <T> void setImpl(Composer updater, T value, Function2 block) {
        updater.apply(value, block);
    }
}
