/*
 * Declares adding, removing and deleting subscription handles, each reporting success as a
 * boolean.
 */
package disposables;

public interface HandleContainer {
    boolean add(SubscriptionHandle h);
    boolean remove(SubscriptionHandle h);
    boolean delete(SubscriptionHandle h);
}
