/*
 * Supplies the e_2 from f_2.d(), passed through g7.d_2.d on each get call, with one shared
 * instance in a nested class.
 */
package m7;

public final class j_2 implements g7.b_2 {
    public static j_2 a() {
        return a_2.a;
    }

    public static e_2 c() {
        return (e_2) g7.d_2.d(f_2.d());
    }

    @Override
    public e_2 get() {
        return c();
    }

    // Holds the shared instance.
    private abstract static class a_2 {
        private static final j_2 a = new j_2();
    }
}
