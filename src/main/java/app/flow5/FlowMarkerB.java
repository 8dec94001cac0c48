package app.flow5;

/**
 * The quiz view model's NavigateBack effect.
 */
public final class FlowMarkerB extends BaristaQuizEvent.NavigateBack implements FlowMarker {
}
