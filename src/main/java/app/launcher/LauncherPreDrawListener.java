package app.launcher;

import android.view.ViewTreeObserver;

import com.taltevio.jde.samba.ui.screens.launcher.LauncherActivity;

/**
 * Pre-draw listener that always cancels the current draw pass.
 */
public final class LauncherPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    @Override
    public final boolean onPreDraw() {
        int i = LauncherActivity.defaultValue;
        // Returning false cancels this frame; the field read above does not affect the result.
        return false;
    }
}
