/*
 * Singleton UiEvent with no state; INSTANCE is the only instance created here.
 */
package app.setup.ui;

public final class NavigateToSettings extends UiEvent {
    public static final NavigateToSettings INSTANCE = new NavigateToSettings();
}
