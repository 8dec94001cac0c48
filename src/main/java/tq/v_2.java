/*
 * Two-argument w_2, also a Function2, whose getter is narrowed to u_2.
 */
package tq;

public interface v_2 extends w_2, kotlin.jvm.functions.Function2<Object, Object, Object> {
    u_2 getGetter();
}
