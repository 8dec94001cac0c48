/*
 * Draws view e inside this group through matrix g while e itself stays hidden for transitions.
 * Attaching tags e's ghost_view with this group, adds pre-draw listener i and hides e; detaching
 * reverses those steps before the superclass call. Each draw sets the canvas matrix to g, makes e
 * visible just for its invalidate, hides it again, then draws it as a child.
 */
package androidx.transition;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;

public final class z_2 extends ViewGroup {
    public static final int j;
    public Matrix g;
    public ViewGroup c;
    public View d;
    public final y_2 i;
    public int f;
    public final View e;

    public z_2(final View e) {
        super(e.getContext());
        this.i = new y_2(this);
        this.e = e;
        // Lets onDraw run; it is the only place e gets drawn, as onLayout positions nothing.
        this.setWillNotDraw(false);
        this.setClipChildren(false);
        // Layer type 2 is a hardware layer.
        this.setLayerType(2, null);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.e.setTag(f0_2.ghost_view, (Object)this);
        this.e.getViewTreeObserver().addOnPreDrawListener(this.i);
        final b_2 impl = h1_2.a;
        // Transition visibility 4 is INVISIBLE and 0 is VISIBLE; the parent is invalidated so
        // hiding e shows on screen.
        this.e.setTransitionVisibility(4);
        if (this.e.getParent() != null) {
            ((View)this.e.getParent()).invalidate();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        this.e.getViewTreeObserver().removeOnPreDrawListener(this.i);
        final b_2 impl = h1_2.a;
        this.e.setTransitionVisibility(0);
        this.e.setTag(f0_2.ghost_view, (Object)null);
        if (this.e.getParent() != null) {
            ((View)this.e.getParent()).invalidate();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        a_2.b(canvas);
        canvas.setMatrix(this.g);
        final b_2 impl = h1_2.a;
        this.e.setTransitionVisibility(0);
        this.e.invalidate();
        this.e.setTransitionVisibility(4);
        this.drawChild(canvas, this.e, this.getDrawingTime());
        a_2.a(canvas);
    }

    @Override
    public final void onLayout(final boolean b, final int n, final int n2, final int n3, final int n4) {
    }

    @Override
    public final void setVisibility(final int visibility) {
        super.setVisibility(visibility);
        // Only the group that e's tag points to drives e, inversely: this group VISIBLE (0) gives
        // e 4, and any other value gives e 0.
        if ((z_2)this.e.getTag(f0_2.ghost_view) == this) {
            int transitionVisibility;
            if (visibility == 0) {
                transitionVisibility = 4;
            }
            else {
                transitionVisibility = 0;
            }
            final b_2 impl = h1_2.a;
            this.e.setTransitionVisibility(transitionVisibility);
        }
    }

    static {
        j = 0;
    }
}
