package app.marker;

/**
 * The home screen's one-off events: the barista-mode check emits one of them, the home's handler opens the
 * screen each names.
 */
public interface HomeEvent {
}
