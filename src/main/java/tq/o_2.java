/*
 * Marker extending b_2, so it carries only getAnnotations.
 */
package tq;

public interface o_2 extends b_2 {}
