/*
 * Holds two distinct shared instances, which compare by identity because no equals override
 * exists.
 */
package ui.translations;

public final class QuotaErrorTwo extends QuotaError {
	public static final QuotaErrorTwo first = new QuotaErrorTwo();
	public static final QuotaErrorTwo second = new QuotaErrorTwo();
}
