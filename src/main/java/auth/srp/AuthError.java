/*
 * Lists three failure kinds: a bad public value, bad credentials and a timeout.
 */
package auth.srp;

public enum AuthError {
    BAD_PUBLIC_VALUE,
    BAD_CREDENTIALS,
    TIMEOUT
}
