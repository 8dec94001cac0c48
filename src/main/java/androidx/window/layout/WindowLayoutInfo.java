/*
 * Immutable value wrapping a list of display features; equality and hash both delegate to that
 * list, so two infos with equal lists are equal.
 */
package androidx.window.layout;

import java.util.List;

public final class WindowLayoutInfo {
    public final Object displayFeatures;

    public WindowLayoutInfo(List list) {
        this.displayFeatures = list;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // An exact class match is required, and a null or different-class argument gives false.
        if (object != null && WindowLayoutInfo.class.equals(object.getClass())) {
            final WindowLayoutInfo windowLayoutInfo = (WindowLayoutInfo)object;
            return this.displayFeatures.equals(windowLayoutInfo.displayFeatures);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.displayFeatures.hashCode();
    }

    @Override
    public final String toString() {
        return aq.r_2.i0((Iterable)this.displayFeatures, ", ", "WindowLayoutInfo{ DisplayFeatures[", "] }", null, 56);
    }
}
