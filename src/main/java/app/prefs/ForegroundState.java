/*
 * A single static mutable state flow of a Boolean that starts as true.
 */
package app.prefs;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class ForegroundState {
    public static final MutableStateFlow flow = StateFlowKt.MutableStateFlow(true);
}
