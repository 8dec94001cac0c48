/*
 * Holds two final shared instances; they are different objects and never equal.
 */
package ui.translations;

public final class CacheErrorTwo extends CacheError {
	public static final CacheErrorTwo first = new CacheErrorTwo();
	public static final CacheErrorTwo second = new CacheErrorTwo();
}
