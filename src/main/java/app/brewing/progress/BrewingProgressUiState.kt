package app.brewing.progress

/**
 * One-off events of the brewing progress screen, handled by [BrewingEventObserver]: an invalid
 * drink, an error, the result, the end of the brew and the user closing the screen.
 */
interface BrewingProgressUiState
