package app.marker;

/**
 * Marker type with no members; only its identity as a Marker matters.
 */
public final class MarkerA implements Marker {
}
