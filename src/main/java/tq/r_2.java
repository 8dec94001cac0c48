/*
 * Zero-argument w_2 with get and getDelegate, and a getter narrowed to q_2.
 */
package tq;

public interface r_2 extends w_2, kotlin.jvm.functions.Function0<Object> {
    Object get();

    Object getDelegate();

    q_2 getGetter();
}
