/*
 * Extends f_2, b_2 and e_2, redeclares hashCode, and adds list, string and boolean accessors.
 */
package tq;

import java.util.List;

public interface d_2 extends f_2, b_2, e_2 {
    List a();

    String d();

    boolean e();

    @Override
    int hashCode();

    String i();

    boolean k(Object value);

    boolean l();
}
