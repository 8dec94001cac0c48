/*
 * Abstract ViewAction subtype with no members; setupContent receives one of these values.
 */
package app.setup.ui;

import events.ViewAction;

public abstract class UiAction extends ViewAction {
}
