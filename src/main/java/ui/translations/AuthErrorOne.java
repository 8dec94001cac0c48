/*
 * Holds two distinct shared instances, which compare by identity because no equals override
 * exists.
 */
package ui.translations;

public final class AuthErrorOne extends AuthError {
	public static final AuthErrorOne first = new AuthErrorOne();
	public static final AuthErrorOne second = new AuthErrorOne();
}
