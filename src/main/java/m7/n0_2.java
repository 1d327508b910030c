/*
 * Builds a new m0_2 on every get call from five stored providers: the first four are read and
 * cast, while the fifth is handed over itself, unread.
 */
package m7;

public final class n0_2 implements g7.b_2 {
    private final ic.a_2 a;
    private final ic.a_2 b;
    private final ic.a_2 c;
    private final ic.a_2 d;
    private final ic.a_2 e;

    public n0_2(ic.a_2 firstProvider, ic.a_2 secondProvider, ic.a_2 thirdProvider, ic.a_2 fourthProvider, ic.a_2 fifthProvider) {
        a = firstProvider;
        this.b = secondProvider;
        this.c = thirdProvider;
        this.d = fourthProvider;
        this.e = fifthProvider;
    }

    public static n0_2 a(ic.a_2 firstProvider, ic.a_2 secondProvider, ic.a_2 thirdProvider, ic.a_2 fourthProvider, ic.a_2 fifthProvider) {
        return new n0_2(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
    }

    /**
     * third must be an e_2 and fourth a v0_2; any other type throws ClassCastException before the
     * m0_2 is built.
     */
    public static m0_2 c(o7.a_2 first, o7.a_2 second, Object third, Object fourth, ic.a_2 fifthProvider) {
        return new m0_2(first, second, (e_2) third, (v0_2) fourth, fifthProvider);
    }

    @Override
    public m0_2 get() {
        return c((o7.a_2) a.get(), (o7.a_2) b.get(), c.get(), d.get(), e);
    }
}
