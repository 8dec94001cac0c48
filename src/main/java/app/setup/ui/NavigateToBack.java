/*
 * Singleton UiEvent with no state; INSTANCE is the only instance created here.
 */
package app.setup.ui;

public final class NavigateToBack extends UiEvent {
    public static final NavigateToBack INSTANCE = new NavigateToBack();
}
