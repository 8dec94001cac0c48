/*
 * Holds two final shared instances; they are different objects and never equal.
 */
package ui.translations;

public final class CacheErrorOne extends CacheError {
	public static final CacheErrorOne first = new CacheErrorOne();
	public static final CacheErrorOne second = new CacheErrorOne();
}
