/*
 * Stateless marker type that is both a UiState and an Effect.
 */
package app.core;

public final class RetryEvent implements UiState, Effect {}
