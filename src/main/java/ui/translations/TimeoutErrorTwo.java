/*
 * Holds three final shared instances that are fixed at class initialization; each is a different
 * object, so none are equal.
 */
package ui.translations;

public final class TimeoutErrorTwo extends TimeoutError {
	public static final TimeoutErrorTwo first = new TimeoutErrorTwo();
	public static final TimeoutErrorTwo second = new TimeoutErrorTwo();
	public static final TimeoutErrorTwo third = new TimeoutErrorTwo();
}
