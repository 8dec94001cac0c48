package tq;

/**
 * Combines p_2 with kotlin.jvm.functions.Function1<Object, Object> and has no members of its own.
 */
public interface s_2 extends p_2, kotlin.jvm.functions.Function1<Object, Object> {}
