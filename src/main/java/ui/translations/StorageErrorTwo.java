/*
 * Holds two final shared instances; they are different objects and never equal.
 */
package ui.translations;

public final class StorageErrorTwo extends StorageError {
	public static final StorageErrorTwo first = new StorageErrorTwo();
	public static final StorageErrorTwo second = new StorageErrorTwo();
}
