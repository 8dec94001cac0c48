/*
 * One-argument w_2 whose get and getDelegate take a receiver; its getter is narrowed to s_2.
 */
package tq;

public interface t_2 extends w_2, kotlin.jvm.functions.Function1<Object, Object> {
    Object get(Object receiver);

    Object getDelegate(Object receiver);

    s_2 getGetter();
}
