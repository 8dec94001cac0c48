/*
 * Holds two distinct shared instances, which compare by identity because no equals override
 * exists.
 */
package ui.translations;

public final class NetworkErrorTwo extends NetworkError {
	public static final NetworkErrorTwo first = new NetworkErrorTwo();
	public static final NetworkErrorTwo second = new NetworkErrorTwo();
}
