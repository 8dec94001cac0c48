/*
 * Joins t_2 and m_2 and narrows the return type of b to k_2.
 */
package tq;

public interface l_2 extends t_2, m_2 {
    k_2 b();
}
