package tq;

/**
 * Combines p_2 with mq.a_2 and has no members of its own.
 */
public interface q_2 extends p_2, mq.a_2 {}
