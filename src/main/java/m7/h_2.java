/*
 * Supplies a String from f_2.b, applied to the Context read from the stored provider and passed
 * through g7.d_2.d, anew on every get call.
 */
package m7;

import android.content.Context;

public final class h_2 implements g7.b_2 {
    private final ic.a_2 a;

    public h_2(ic.a_2 contextProvider) {
        a = contextProvider;
    }

    public static h_2 a(ic.a_2 contextProvider) {
        return new h_2(contextProvider);
    }

    public static String c(Context context) {
        return (String) g7.d_2.d(f_2.b(context));
    }

    @Override
    public String get() {
        return c((Context) a.get());
    }
}
