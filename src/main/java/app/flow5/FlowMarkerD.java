package app.flow5;

/**
 * Marker type with no members; only its identity as a FlowMarker matters.
 */
public final class FlowMarkerD implements FlowMarker {
}
