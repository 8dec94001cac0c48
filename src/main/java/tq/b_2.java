/*
 * Root interface exposing an annotation list, extended by c_2, d_2, o_2 and x_2.
 */
package tq;

import java.util.List;

public interface b_2 {
    List getAnnotations();
}
