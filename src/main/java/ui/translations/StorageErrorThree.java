/*
 * Holds three final shared instances that are fixed at class initialization; each is a different
 * object, so none are equal.
 */
package ui.translations;

public final class StorageErrorThree extends StorageError {
	public static final StorageErrorThree first = new StorageErrorThree();
	public static final StorageErrorThree second = new StorageErrorThree();
	public static final StorageErrorThree third = new StorageErrorThree();
}
