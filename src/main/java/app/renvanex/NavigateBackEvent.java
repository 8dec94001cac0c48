/*
 * A RenvaNex event with no fields; its type alone carries the meaning.
 */
package app.renvanex;

public final class NavigateBackEvent implements RenvaNexEvent {
}
