/*
 * Holds two final shared instances; they are different objects and never equal.
 */
package ui.translations;

public final class DecodeErrorThree extends DecodeError {
	public static final DecodeErrorThree first = new DecodeErrorThree();
	public static final DecodeErrorThree second = new DecodeErrorThree();
}
