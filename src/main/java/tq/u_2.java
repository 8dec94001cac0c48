package tq;

/**
 * Combines p_2 with kotlin.jvm.functions.Function2<Object, Object, Object> and has no members of its own.
 */
public interface u_2 extends p_2, kotlin.jvm.functions.Function2<Object, Object, Object> {}
