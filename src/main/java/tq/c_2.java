/*
 * Describes a callable member: its name, parameters, return type, type parameters, visibility and
 * modifier flags. call takes positional arguments and callBy takes a map.
 */
package tq;

import java.util.List;
import java.util.Map;

public interface c_2 extends b_2 {
    Object call(Object... args);

    Object callBy(Map args);

    String getName();

    List getParameters();

    x_2 getReturnType();

    List getTypeParameters();

    c0_2 getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
