/*
 * Waits for a layout pass in which the page container has been given a parent, then attaches the
 * holder through the adapter just once.
 */
package app.pager;

import android.view.View;
import android.widget.FrameLayout;

import app.intro.IntroPagerAdapter;

public final class DeferredAttachListener implements View.OnLayoutChangeListener {

    public final IntroPagerAdapter adapter;
    public final FrameLayout container;
    public final FragmentViewHolder holder;

    public DeferredAttachListener(IntroPagerAdapter adapter, FrameLayout container, FragmentViewHolder holder) {
        this.adapter = adapter;
        this.container = container;
        this.holder = holder;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // While the container is still detached, each layout change is ignored and the listener
        // stays registered.
        if (container.getParent() != null) {
            // The listener is removed before the attach, so a layout change that the attach itself
            // causes cannot run it a second time.
            container.removeOnLayoutChangeListener(this);
            adapter.attachHolder(holder);
        }
    }
}
