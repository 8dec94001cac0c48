/*
 * Marker subtype of g_2 with no members; i and k_2 extend it.
 */
package tq;

public interface h_2 extends g_2 {}
