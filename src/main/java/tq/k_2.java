package tq;

/**
 * Marker combining h_2 with mq.n_2; it declares no members.
 */
public interface k_2 extends h_2, mq.n_2 {}
