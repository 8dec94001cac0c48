/*
 * Data-free progress UI state with identity equality, since it overrides no Object methods.
 */
package app.brewing.progress;

public final class ReadyUiState implements BrewingProgressUiState {}
