/*
 * Common type of the RenvaNex event classes; it declares no members.
 */
package app.renvanex;

public interface RenvaNexEvent {
}
