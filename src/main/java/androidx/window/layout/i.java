/*
 * Tests by reflection whether a window layout component can be used, and returns the instance held
 * in field a, cast to WindowLayoutComponent. a runs four g_2 checks with arguments 3, 1, 2, 0 in
 * that order and stops at the first false; c turns each check's Boolean into the result.
 */
package androidx.window.layout;

import androidx.window.extensions.layout.WindowLayoutComponent;

public final class i {
    public static final zp.r_2 a;

    public static final boolean a(final ClassLoader classLoader) {
        return c(new g_2(classLoader, 3)) && c(new g_2(classLoader, 1)) && c(new g_2(classLoader, 2)) && c(new g_2(classLoader, 0));
    }

    public static WindowLayoutComponent b() {
        return (WindowLayoutComponent)a.getValue();
    }

    public static boolean c(final mq.a_2 check) {
        boolean available = false;
        try {
            // Lets the checked reflection exceptions raised by the check be caught below.
            if (false) {
                throw (ClassNotFoundException)null;
            }
            if (false) {
                throw (NoSuchMethodException)null;
            }
            // A ClassNotFoundException or NoSuchMethodException from the check leaves the result
            // false; other exceptions propagate.
            available = (Boolean)check.invoke();
        } catch (ClassNotFoundException | NoSuchMethodException e) {
        }
        return available;
    }

    static {
        a = p2.a_2.L(h_2.c);
    }
}
