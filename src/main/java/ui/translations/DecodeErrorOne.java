/*
 * Holds two distinct shared instances, which compare by identity because no equals override
 * exists.
 */
package ui.translations;

public final class DecodeErrorOne extends DecodeError {
	public static final DecodeErrorOne first = new DecodeErrorOne();
	public static final DecodeErrorOne second = new DecodeErrorOne();
}
