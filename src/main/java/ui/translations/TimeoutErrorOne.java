/*
 * Holds three distinct final instances, which are created once when the class initializes and
 * compare by identity.
 */
package ui.translations;

public final class TimeoutErrorOne extends TimeoutError {
	public static final TimeoutErrorOne first = new TimeoutErrorOne();
	public static final TimeoutErrorOne second = new TimeoutErrorOne();
	public static final TimeoutErrorOne third = new TimeoutErrorOne();
}
