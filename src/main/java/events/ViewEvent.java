package events;

/**
 * A one-off event that a UI kit screen handles once (navigation, a dialog).
 */
public abstract class ViewEvent {
}
