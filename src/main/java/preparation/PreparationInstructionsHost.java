package preparation;

import app.core.BaseViewModel;

/**
 * View model for the preparation instructions screen; it adds nothing to BaseViewModel.
 */
public final class PreparationInstructionsHost extends BaseViewModel {
}
