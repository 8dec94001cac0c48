package tq;

/**
 * Combines p_2 with kotlin.jvm.functions.Function0<Object> and has no members of its own.
 */
public interface q_2 extends p_2, kotlin.jvm.functions.Function0<Object> {}
