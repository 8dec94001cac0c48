/*
 * Unchecked exception that carries only a message supplied by the caller.
 */
package reactive;

public final class QueueException extends RuntimeException {
    public QueueException(String message) {
        super(message);
    }
}
