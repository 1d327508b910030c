/*
 * Declares a closeable interface whose methods take or return Iterables of events, a p_2 context,
 * a long time or an int.
 */
package m7;

import e7.p_2;

import java.io.Closeable;

public interface d_2 extends Closeable {
    Iterable F();

    void G0(Iterable events);

    Iterable J0(p_2 context);

    void L(p_2 context, long time);

    k_2 b0(p_2 context, e7.i_2 event);

    int l();

    void n(Iterable events);

    boolean n0(p_2 context);

    long w0(p_2 context);
}
