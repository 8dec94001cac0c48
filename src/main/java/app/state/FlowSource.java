package app.state;

import kotlinx.coroutines.flow.SharedFlow;

/**
 * The app's shared event stream handed to the screens' view models: each reads it as its events
 * (events, flow(), sharedEvents() all give the same flow), so an event posted once reaches every
 * screen that collects it.
 */
public final class FlowSource implements EventSource {
    private final SharedFlow events;

    public FlowSource(SharedFlow events) {
        this.events = events;
    }

    @Override
    public SharedFlow getEvents() {
        return this.events;
    }

    public SharedFlow flow() {
        return this.events;
    }

    public SharedFlow sharedEvents() {
        return this.events;
    }
}
