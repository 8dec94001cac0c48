/*
 * A checked exception that carries a message. Building it with a null AuthError throws
 * IllegalArgumentException instead.
 */
package auth.srp;

public final class AuthException extends Exception {
    public AuthException(String message, AuthError cause) {
        super(message);
        if (cause == null) {
            throw new IllegalArgumentException("The cause type must not be null");
        }
    }
}
