package preparation

/** The preparation instructions screen's one event: the user is done with it, and it closes. */
class PreparationInstructionsUiState
