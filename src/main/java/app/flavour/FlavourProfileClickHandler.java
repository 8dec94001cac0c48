/*
 * Click listener for the flavour profile details fragment: action 0 closes the flow, and every
 * other action finishes the host activity.
 */
package app.flavour;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.taltevio.jde.samba.ui.screens.flavourprofile.FlavourProfileDetailsFragment;

public final class FlavourProfileClickHandler implements View.OnClickListener {

    public final FlavourProfileDetailsFragment fragment;
    public final int action;

    public FlavourProfileClickHandler(FlavourProfileDetailsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        FlavourProfileDetailsFragment fragment = this.fragment;
        switch (action) {
            case 0: {


                // From the intro, the host activity gets RESULT_OK (-1) with shouldClose set to
                // true and is finished, so its caller can read that extra; otherwise only a
                // CloseEvent goes to the fragment's view model.
                if (fragment.isComingFromIntro()) {
                    Activity activityRequireActivity = fragment.requireActivity();
                    Intent intent = new Intent();
                    intent.putExtra("shouldClose", true);
                    activityRequireActivity.setResult(-1, intent);
                    fragment.requireActivity().finish();
                } else {
                    fragment.getNavigator().emitEvent(new CloseEvent());
                }
                return;
            }
            default: {
                // Any non-zero action finishes without setting a result.
                fragment.requireActivity().finish();
                return;
            }
        }
    }
}
