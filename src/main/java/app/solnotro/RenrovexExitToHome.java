/*
 * Carries no data; as a RenrovexPhaseEvent, its type alone is the signal.
 */
package app.solnotro;

public final class RenrovexExitToHome implements RenrovexPhaseEvent {
}
