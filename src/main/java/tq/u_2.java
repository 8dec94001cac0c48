package tq;

/**
 * Combines p_2 with mq.n_2 and has no members of its own.
 */
public interface u_2 extends p_2, mq.n_2 {}
