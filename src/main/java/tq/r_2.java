package tq;

/**
 * get() and getDelegate() take no receiver, and the getter is narrowed to q_2.
 */
public interface r_2 extends w_2, mq.a_2 {
    Object get();

    Object getDelegate();

    q_2 getGetter();
}
