/*
 * Handles a click on the result screen by emitting an event on the fragment's navigator, picked by
 * the action code fixed at construction.
 */
package app.belvitec;

import app.core.BaseViewModel;

import com.taltevio.jde.samba.ui.screens.beltevo.result.BelteVoResultFragment;

import timing.model.TimedValue;

public final class ResultActionTask extends TimedValue {
    public final int action;
    public final BelteVoResultFragment fragment;

    @Override
    public final void onDebouncedClick() {
        // Code 0 sends a ResultTextEvent with the drink id link; code 1 and any other value send
        // ResultCloseEvent.
        switch (this.action) {
            case 0:
                BelteVoResultFragment belteVoResultFragment = this.fragment;
                BaseViewModel navigator = belteVoResultFragment.getNavigator();
                String resultText = belteVoResultFragment.getNavArgs().getResultArgs().getDrinkIdLink();
                // A null link throws IllegalStateException, and nothing is emitted.
                if (resultText == null) {
                    throw new IllegalStateException("Expected non-null value");
                }
                navigator.emitEvent(new ResultTextEvent(resultText));
                return;

            case 1:
                this.fragment.getNavigator().emitEvent(new ResultCloseEvent());
                return;

            default:
                this.fragment.getNavigator().emitEvent(new ResultCloseEvent());
        }
    }

    /**
     * The fragment is held by reference, so the click reads its navigator and arguments at click
     * time.
     */
    public ResultActionTask(BelteVoResultFragment belteVoResultFragment, int i) {
        super();
        this.action = i;
        this.fragment = belteVoResultFragment;
    }
}
