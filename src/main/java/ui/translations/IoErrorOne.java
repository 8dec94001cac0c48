/*
 * Holds two distinct shared instances, which compare by identity because no equals override
 * exists.
 */
package ui.translations;

public final class IoErrorOne extends IoError {
	public static final IoErrorOne first = new IoErrorOne();
	public static final IoErrorOne second = new IoErrorOne();
}
