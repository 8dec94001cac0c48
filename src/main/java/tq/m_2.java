/*
 * A w_2 whose b accessor returns h_2; j_2 and l_2 narrow it further.
 */
package tq;

public interface m_2 extends w_2 {
    h_2 b();
}
