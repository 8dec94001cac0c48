/*
 * Singleton UiEvent with no state; INSTANCE is the only instance created here.
 */
package app.setup.ui;

public final class NavigateToHome extends UiEvent {
    public static final NavigateToHome INSTANCE = new NavigateToHome();
}
