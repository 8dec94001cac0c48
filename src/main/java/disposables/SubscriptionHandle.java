/*
 * Declares a handle that can be disposed and asked whether it already is.
 */
package disposables;

public interface SubscriptionHandle {
    void dispose();
    boolean isDisposed();
}
