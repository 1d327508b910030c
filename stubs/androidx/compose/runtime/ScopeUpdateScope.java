package androidx.compose.runtime;

import kotlin.jvm.functions.Function2;

/** Compose stand-in: a restart scope; the stand-in recomposes the whole tree instead. */
public interface ScopeUpdateScope {
    void updateScope(Function2<? super Composer, ? super Integer, kotlin.Unit> block);
}
