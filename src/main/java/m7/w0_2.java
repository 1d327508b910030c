/*
 * Builds a new v0_2 on every get call from a Context, a name and a version read from three stored
 * providers.
 */
package m7;

import android.content.Context;

public final class w0_2 implements g7.b_2 {
    private final ic.a_2 a;
    private final ic.a_2 b;
    private final ic.a_2 c;

    public w0_2(ic.a_2 contextProvider, ic.a_2 nameProvider, ic.a_2 versionProvider) {
        a = contextProvider;
        this.b = nameProvider;
        this.c = versionProvider;
    }

    public static w0_2 a(ic.a_2 contextProvider, ic.a_2 nameProvider, ic.a_2 versionProvider) {
        return new w0_2(contextProvider, nameProvider, versionProvider);
    }

    public static v0_2 c(Context context, String name, int version) {
        return new v0_2(context, name, version);
    }

    @Override
    public v0_2 get() {
        // The Integer from the version provider is unboxed to int, so a null value there throws
        // NullPointerException.
        return c((Context) a.get(), (String) b.get(), (Integer) c.get());
    }
}
