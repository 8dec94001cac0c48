/*
 * Holds three distinct final instances, which are created once at class initialization and are
 * never equal.
 */
package ui.translations;

public final class QuotaErrorOne extends QuotaError {
	public static final QuotaErrorOne first = new QuotaErrorOne();
	public static final QuotaErrorOne second = new QuotaErrorOne();
	public static final QuotaErrorOne third = new QuotaErrorOne();
}
