package dashboard

/**
 * One-shot effect: a scheduled drink's options sheet asked for its preparation instructions.
 */
class NavigateToPreparationInstructions : UiEffect
