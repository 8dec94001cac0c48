package app.core;

/**
 * Marker for the states a view model publishes after an error or an outcome (the event classes
 * beside it, ErrorMessage).
 */
public interface UiState {}
