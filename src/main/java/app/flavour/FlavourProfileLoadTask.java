/*
 * Debounced click action for the flavour profile fragment: action 0 opens the best match capsule,
 * and any other code starts a job built around CheckPrimaryContinuation on the fragment's view
 * model.
 */
package app.flavour;

import com.taltevio.jde.samba.domain.recommendations.models.Capsule;
import com.taltevio.jde.samba.ui.screens.flavourprofile.FlavourProfileDetailsFragment;

import timing.model.TimedValue;

public final class FlavourProfileLoadTask extends TimedValue {

    public final FlavourProfileDetailsFragment fragment;
    public final int action;

    public FlavourProfileLoadTask(FlavourProfileDetailsFragment fragment, int action) {
        super();
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick() {
        switch (action) {
            case 0: {
                FlavourProfileDetailsViewModel viewModel = this.fragment.getNavigator();
                Capsule capsule = viewModel.bestMatchCapsule;
                // Without a best match capsule, the click does nothing.
                if (capsule != null) {
                    viewModel.emitEvent(new NavigateToCapsuleDetails(capsule));
                }
                return;
            }
            default: {
                FlavourProfileDetailsFragment fragment = this.fragment;
                FlavourProfileDetailsViewModel viewModel = fragment.getNavigator();
                // The intro flag is read at click time and captured in the continuation.
                boolean isComingFromIntro = fragment.isComingFromIntro();
                CheckPrimaryContinuation continuation = new CheckPrimaryContinuation(viewModel, isComingFromIntro, null);
                // Launched with the view model's exceptionHandler passed as the first argument.
                viewModel.launchJob(viewModel.exceptionHandler, continuation);
                return;
            }
        }
    }
}
