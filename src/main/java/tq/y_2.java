/*
 * Marker extending e_2 with no members of its own.
 */
package tq;

public interface y_2 extends e_2 {}
