package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;

/** Compose stand-in: a composable lambda is the lambda itself. */
public final class ComposableLambdaKt {
    private ComposableLambdaKt() {
    }

    public static <T> T composableLambdaInstance(int key, boolean tracked, T block) {
        return block;
    }

    public static <T> T rememberComposableLambda(int key, boolean tracked, T block, Composer composer, int changed) {
        return block;
    }
}
