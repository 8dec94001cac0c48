/*
 * Holds three distinct final instances, which are created once when the class initializes and
 * compare by identity.
 */
package ui.translations;

public final class DecodeErrorTwo extends DecodeError {
	public static final DecodeErrorTwo first = new DecodeErrorTwo();
	public static final DecodeErrorTwo second = new DecodeErrorTwo();
	public static final DecodeErrorTwo third = new DecodeErrorTwo();
}
