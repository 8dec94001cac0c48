/*
 * Declares two methods; b takes an activity, an executor and a z_2.
 */
package androidx.window.layout;

import android.app.Activity;

public interface w_2 {
    void a(final i5.a_2 p0);

    void b(final Activity p0, final d7.h_2 p1, final z_2 p2);
}
