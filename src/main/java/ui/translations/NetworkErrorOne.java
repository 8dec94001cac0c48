/*
 * Holds two distinct shared instances, which compare by identity because no equals override
 * exists.
 */
package ui.translations;

public final class NetworkErrorOne extends NetworkError {
	public static final NetworkErrorOne first = new NetworkErrorOne();
	public static final NetworkErrorOne second = new NetworkErrorOne();
}
