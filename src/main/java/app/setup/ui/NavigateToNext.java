/*
 * Singleton UiEvent with no state; INSTANCE is the only instance created here.
 */
package app.setup.ui;

public final class NavigateToNext extends UiEvent {
    public static final NavigateToNext INSTANCE = new NavigateToNext();
}
