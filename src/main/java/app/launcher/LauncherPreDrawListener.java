package app.launcher;

import android.view.ViewTreeObserver;

/**
 * Pre-draw listener that always cancels the current draw pass.
 */
public final class LauncherPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    @Override
    public final boolean onPreDraw() {
        // Returning false cancels this frame, so the splash stays until the activity removes this
        // listener.
        return false;
    }
}
