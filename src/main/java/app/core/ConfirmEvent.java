/*
 * Stateless marker type that is both a UiState and an Effect.
 */
package app.core;

public final class ConfirmEvent implements UiState, Effect {}
