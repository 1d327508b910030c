/*
 * Supplies the String from f_2.a(), passed through g7.d_2.d on each get call; one shared instance
 * sits in a nested holder class.
 */
package m7;

public final class g_2 implements g7.b_2 {
    public static g_2 a() {
        return a_2.a;
    }

    public static String b() {
        return (String) g7.d_2.d(f_2.a());
    }

    @Override
    public String get() {
        return b();
    }

    // Holds the shared instance.
    private abstract static class a_2 {
        private static final g_2 a = new g_2();
    }
}
