/*
 * Receives one Metadata2 value; HostView.getResultListener returns this type.
 */
package app.core;

import analytics.event.Metadata2;

public interface ResultListener {
    void onResult(Metadata2 data);
}
