/*
 * One listener class serves two buttons of BaristaQuizPromptActivity, chosen by actionId. An id of
 * 0 sends a CapsuleRecommendationViewHolder event to the activity's view model. Any other id
 * closes the activity.
 */
package app.barista2;

import android.view.View;

import com.taltevio.jde.samba.ui.screens.baristaquiz.prompt.BaristaQuizPromptActivity;

public final class PromptClickListener implements View.OnClickListener {
    public final BaristaQuizPromptActivity activity;
    public final int actionId;

    public PromptClickListener(BaristaQuizPromptActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        BaristaQuizPromptActivity activity = this.activity;
        switch (actionId) {
            // The view model is read through getValue() and cast to SharedFlowAccessor before the
            // event is delivered.
            case 0:
                int defaultState = BaristaQuizPromptActivity.defaultState;
                ((SharedFlowAccessor) activity.viewModel.getValue()).onEvent(new CapsuleRecommendationViewHolder());
                return;
            default:
                int defaultState1 = BaristaQuizPromptActivity.defaultState;
                activity.finish();
                return;
        }
    }
}
