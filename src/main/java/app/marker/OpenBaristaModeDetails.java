package app.marker;

/**
 * Marker type with no members; only its identity as a HomeEvent matters.
 */
public final class OpenBaristaModeDetails implements HomeEvent {
}
