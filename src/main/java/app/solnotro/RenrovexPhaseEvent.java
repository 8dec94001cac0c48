package app.solnotro;

/**
 * The Renrovex result screen's navigation events (steps requested, flow done, exit to home), which
 * RenrovexPhaseResultObserver tells apart by type.
 */
public interface RenrovexPhaseEvent {
}
