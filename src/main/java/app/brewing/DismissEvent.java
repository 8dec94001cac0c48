/*
 * Data-free BrewingEvent that EventDispatchAction emits for any event type other than 0.
 */
package app.brewing;

public final class DismissEvent implements BrewingEvent {
}
