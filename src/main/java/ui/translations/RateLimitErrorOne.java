/*
 * Holds three distinct final instances that are created at class initialization; as RateLimitError
 * subclasses they are also QuotaError instances.
 */
package ui.translations;

public final class RateLimitErrorOne extends RateLimitError {
	public static final RateLimitErrorOne first = new RateLimitErrorOne();
	public static final RateLimitErrorOne second = new RateLimitErrorOne();
	public static final RateLimitErrorOne third = new RateLimitErrorOne();
}
