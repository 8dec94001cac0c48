/*
 * Type returned by c_2.getReturnType; it adds a list, a flag and an e_2 accessor to b_2.
 */
package tq;

import java.util.List;

public interface x_2 extends b_2 {
    List c();

    boolean h();

    e_2 j();
}
