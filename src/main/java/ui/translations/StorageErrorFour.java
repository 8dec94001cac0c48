/*
 * Holds two distinct shared instances, which compare by identity because no equals override
 * exists.
 */
package ui.translations;

public final class StorageErrorFour extends StorageError {
	public static final StorageErrorFour first = new StorageErrorFour();
	public static final StorageErrorFour second = new StorageErrorFour();
}
