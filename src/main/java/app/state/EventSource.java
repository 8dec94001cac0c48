/*
 * Exposes events as a SharedFlow for collectors to observe.
 */
package app.state;

import kotlinx.coroutines.flow.SharedFlow;

public interface EventSource {
    SharedFlow getEvents();
}
