package tq;

import java.util.Collection;

/**
 * A container of callables (the members that d_2 declares).
 */
public interface f_2 {
    Collection getMembers();
}
