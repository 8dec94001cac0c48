package preparation;

import app.core.BaseViewModel;

/**
 * View model for the preparation instructions screen; its one event closes the screen.
 */
public final class PreparationInstructionsHost extends BaseViewModel {

    public void navigateUp() {
        emitEvent(new PreparationInstructionsUiState());
    }
}
