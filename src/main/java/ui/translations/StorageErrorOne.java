/*
 * Holds three distinct final instances, which are created once when the class initializes and
 * compare by identity.
 */
package ui.translations;

public final class StorageErrorOne extends StorageError {
	public static final StorageErrorOne first = new StorageErrorOne();
	public static final StorageErrorOne second = new StorageErrorOne();
	public static final StorageErrorOne third = new StorageErrorOne();
}
