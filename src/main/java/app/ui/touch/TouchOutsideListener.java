/*
 * Decides whether to consume a touch on the listened view by testing its coordinates against the
 * owner view's global visible rectangle.
 */
package app.ui.touch;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import app.binding.TouchTarget;

public final class TouchOutsideListener implements View.OnTouchListener {

    public final TouchTarget owner;

    public TouchOutsideListener(TouchTarget owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        View view2 = this.owner.view;
        // If the owner has no view, the rectangle stays empty and contains no point, so every
        // touch is consumed.
        Rect visibleRect = new Rect();
        if (view2 != null) {
            view2.getGlobalVisibleRect(visibleRect);
        }
        // Consumes touches that fall outside the target's visible area
        return !visibleRect.contains(x, y);
    }
}
