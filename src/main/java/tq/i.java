package tq;

/**
 * Marker combining h_2 with mq.k_2; it declares no members.
 */
public interface i extends h_2, mq.k_2 {}
