/*
 * Data-free event that BaristaModeClickHandler emits when the screen should continue.
 */
package app.barista;

public final class ContinueEvent implements BaristaModeEvent {

}
