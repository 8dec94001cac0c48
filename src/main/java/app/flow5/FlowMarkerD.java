package app.flow5;

/**
 * The quiz view model's OnResultReached effect.
 */
public final class FlowMarkerD extends BaristaQuizEvent.OnResultReached implements FlowMarker {
}
