/*
 * Holds an activity, a z_2 and a WindowLayoutInfo slot c; the executor argument is discarded.
 */
package androidx.window.layout;

import android.app.Activity;

public final class u_2 {
    public final Activity a;
    public final z_2 b;
    public WindowLayoutInfo c;

    public u_2(final Activity a, final d7.h_2 executor, final z_2 b) {
        this.a = a;
        this.b = b;
    }
}
