/*
 * A FrameLayout that reports every touch and generic motion event as handled, so none of them goes
 * past it to views behind it.
 */
package app.flow2;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

// Swallows all touch and generic motion events
public final class ConsumingFrameLayout extends FrameLayout
{
    public ConsumingFrameLayout(final Context context) {
        super(context);
    }
    
    @Override
    public final boolean onGenericMotionEvent(final MotionEvent motionEvent) {
        // Returning true marks the event as consumed, whatever its kind or action.
        return true;
    }
    
    @Override
    public final boolean onTouchEvent(final MotionEvent motionEvent) {
        return true;
    }
}
