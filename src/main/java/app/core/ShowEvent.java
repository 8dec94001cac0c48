/*
 * Stateless marker type that counts as a UiState value.
 */
package app.core;

public final class ShowEvent implements UiState {}
