/*
 * Holds two distinct shared instances, which compare by identity because no equals override
 * exists.
 */
package ui.translations;

public final class CacheErrorFour extends CacheError {
	public static final CacheErrorFour first = new CacheErrorFour();
	public static final CacheErrorFour second = new CacheErrorFour();
}
