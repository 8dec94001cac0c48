/*
 * Abstract ViewEvent subtype with no members, serving as the base type of the navigation events.
 */
package app.setup.ui;

import events.ViewEvent;

public abstract class UiEvent extends ViewEvent {
}
