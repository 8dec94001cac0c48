/*
 * Click handler for BrewingResultFragment that sends one event, chosen by eventType, to the
 * fragment's view model.
 */
package app.brewing;

import com.taltevio.jde.samba.ui.screens.brewingflow.result.BrewingResultFragment;

import timing.model.TimedValue;

public final class EventDispatchAction extends TimedValue {
    public final int eventType;
    public final BrewingResultFragment fragment;

    public EventDispatchAction(BrewingResultFragment brewingResultFragment, int eventType) {
        super();
        this.eventType = eventType;
        this.fragment = brewingResultFragment;
    }

    @Override
    public final void onDebouncedClick() {
        // 0 emits BrewingResultEvent; every other value, negatives included, emits DismissEvent.
        // The view model is looked up at click time.
        switch (this.eventType) {
            case 0:
                this.fragment.getViewModel().emitEvent(new BrewingResultEvent());
                return;
            default:
                this.fragment.getViewModel().emitEvent(new DismissEvent());
                return;
        }
    }
}
