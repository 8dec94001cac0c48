package tq;

/**
 * Combines p_2 with mq.k_2 and has no members of its own.
 */
public interface s_2 extends p_2, mq.k_2 {}
