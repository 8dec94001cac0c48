package app.flow5;

/**
 * The quiz view model's ErrorMessage effect.
 */
public final class FlowMarkerA extends BaristaQuizEvent.ErrorMessage implements FlowMarker {
}
