/*
 * Holds two final shared instances; they are different objects and are never equal.
 */
package ui.translations;

public final class NetworkErrorThree extends NetworkError {
	public static final NetworkErrorThree first = new NetworkErrorThree();
	public static final NetworkErrorThree second = new NetworkErrorThree();
}
