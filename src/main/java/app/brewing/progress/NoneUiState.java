/*
 * Data-free progress UI state, emitted by LoadSpecialDrinkJob after a failed load; equality is by
 * identity.
 */
package app.brewing.progress;

public final class NoneUiState implements BrewingProgressUiState {}
