/*
 * Marker extending g_2, on which q_2, s_2 and u_2 build.
 */
package tq;

public interface p_2 extends g_2 {}
