/*
 * A c_2 with a p_2 getter and const and lateinit flags; r_2, t_2 and v_2 narrow it.
 */
package tq;

public interface w_2 extends c_2 {
    p_2 getGetter();

    boolean isConst();

    boolean isLateinit();
}
