/*
 * Receives one Labeled item; HostView.getAdapter returns this type.
 */
package app.core;

import analytics.event.Labeled;

public interface ItemListener {
    void onItem(Labeled data);
}
