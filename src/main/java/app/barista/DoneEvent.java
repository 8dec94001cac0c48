/*
 * Data-free BaristaModeEvent marker, told apart from others by its type alone.
 */
package app.barista;

public final class DoneEvent implements BaristaModeEvent {

}
