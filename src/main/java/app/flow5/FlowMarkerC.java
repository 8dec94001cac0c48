package app.flow5;

/**
 * The quiz view model's NavigateHome effect.
 */
public final class FlowMarkerC extends BaristaQuizEvent.NavigateHome implements FlowMarker {
}
