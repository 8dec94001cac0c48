/*
 * Single shared ScreenState value with no fields, reached through INSTANCE.
 */
package app.device.ui;

public final class Loading extends ScreenState {
    public static final Loading INSTANCE = new Loading();
}
