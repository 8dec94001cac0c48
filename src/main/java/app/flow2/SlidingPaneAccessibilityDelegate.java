/*
 * Accessibility delegate for a SlidingPaneLayout that reports the layout under the
 * SlidingPaneLayout class name and keeps dimmed panes away from accessibility services. Node info
 * is built in three steps. The base delegate fills a fresh copy of the node, then the chosen
 * properties are copied back onto the real node. Last, the node is pointed at the view and its
 * accessibility parent, and only visible, undimmed panes are added as children. Events that a
 * dimmed child asks to send are refused before the base delegate sees them.
 */
package app.flow2;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import accessibility.NodeInfoCompat;

import java.util.WeakHashMap;

public final class SlidingPaneAccessibilityDelegate extends AccessibilityDelegateCompat
{
    public final SlidingPaneLayout slidingPaneLayout;
    /**
     * Scratch rectangle reused on every node update to carry the screen bounds from the copy to
     * the real node.
     */
    public final Rect tmpRect;
    
    public SlidingPaneAccessibilityDelegate(final SlidingPaneLayout slidingPaneLayout) {
        this.tmpRect = new Rect();
        this.slidingPaneLayout = slidingPaneLayout;
    }
    
    @Override
    public final void onInitializeAccessibilityEvent(final View view, final AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        // Events raised for the host view carry the SlidingPaneLayout class name.
        accessibilityEvent.setClassName((CharSequence)"androidx.slidingpanelayout.widget.SlidingPaneLayout");
    }
    
    @Override
    public final void onInitializeAccessibilityNodeInfo(final View view, final NodeInfoCompat nodeInfo) {
        // Let the superclass fill a copy, then take over its properties
        final AccessibilityNodeInfo accessibilityNodeInfo = AccessibilityNodeInfo.obtain(nodeInfo.info);
        // The base delegate writes only into the copy. The real node gets just the properties
        // copied below, so anything else the base sets, such as children, does not carry over.
        super.onInitializeAccessibilityNodeInfo(view, new NodeInfoCompat(accessibilityNodeInfo));
        final Rect tmpRect = this.tmpRect;
        accessibilityNodeInfo.getBoundsInScreen(tmpRect);
        final AccessibilityNodeInfo node = nodeInfo.info;
        node.setBoundsInScreen(tmpRect);
        node.setVisibleToUser(accessibilityNodeInfo.isVisibleToUser());
        node.setPackageName(accessibilityNodeInfo.getPackageName());
        nodeInfo.setClassName(accessibilityNodeInfo.getClassName());
        nodeInfo.setContentDescription(accessibilityNodeInfo.getContentDescription());
        node.setEnabled(accessibilityNodeInfo.isEnabled());
        node.setClickable(accessibilityNodeInfo.isClickable());
        node.setFocusable(accessibilityNodeInfo.isFocusable());
        node.setFocused(accessibilityNodeInfo.isFocused());
        node.setAccessibilityFocused(accessibilityNodeInfo.isAccessibilityFocused());
        node.setSelected(accessibilityNodeInfo.isSelected());
        node.setLongClickable(accessibilityNodeInfo.isLongClickable());
        // Adds the copy's whole action bitmask to the real node's actions.
        nodeInfo.addAction(accessibilityNodeInfo.getActions());
        node.setMovementGranularities(accessibilityNodeInfo.getMovementGranularities());
        // Overrides the class name copied above, so the node reports the SlidingPaneLayout class
        // whatever the base delegate set.
        nodeInfo.setClassName("androidx.slidingpanelayout.widget.SlidingPaneLayout");
        // Stored as -1 together with the setSource(view) call that follows, which points the node
        // at the view itself.
        nodeInfo.virtualDescendantId = -1;
        node.setSource(view);
        final WeakHashMap viewCompatMap = ViewCompat.sViewPropertyAnimatorMap;
        final ViewParent parentForAccessibility = view.getParentForAccessibility();
        // A parent that is not a View, or no parent, leaves the node's parent as it was.
        if (parentForAccessibility instanceof View) {
            final View parent = (View)parentForAccessibility;
            nodeInfo.parentVirtualDescendantId = -1;
            node.setParent(parent);
        }
        // Only visible children that are not dimmed are exposed
        final SlidingPaneLayout slidingPaneLayout = this.slidingPaneLayout;
        for (int childCount = slidingPaneLayout.getChildCount(), i = 0; i < childCount; ++i) {
            final View child = slidingPaneLayout.getChildAt(i);
            // Visibility 0 is View.VISIBLE; invisible, gone and dimmed children are all left out.
            if (!slidingPaneLayout.isDimmed(child) && child.getVisibility() == 0) {
                // 1 is IMPORTANT_FOR_ACCESSIBILITY_YES, so each listed child is marked important
                // even if it was set otherwise before.
                child.setImportantForAccessibility(1);
                node.addChild(child);
            }
        }
    }
    
    @Override
    public final boolean onRequestSendAccessibilityEvent(final ViewGroup viewGroup, final View view, final AccessibilityEvent accessibilityEvent) {
        // A dimmed child's event is refused without consulting the base delegate; any other
        // child's event gets the base delegate's answer.
        return !this.slidingPaneLayout.isDimmed(view) && super.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
    }
}
