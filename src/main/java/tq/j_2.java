/*
 * Joins r_2 and m_2 and narrows the return type of b to i.
 */
package tq;

public interface j_2 extends r_2, m_2 {
    i b();
}
