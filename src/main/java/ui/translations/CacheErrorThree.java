/*
 * Holds two distinct shared instances, which compare by identity because no equals override
 * exists.
 */
package ui.translations;

public final class CacheErrorThree extends CacheError {
	public static final CacheErrorThree first = new CacheErrorThree();
	public static final CacheErrorThree second = new CacheErrorThree();
}
