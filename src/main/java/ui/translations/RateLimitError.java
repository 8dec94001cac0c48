/*
 * Abstract subgroup of QuotaError, so its subclasses also count as QuotaError instances.
 */
package ui.translations;

public abstract class RateLimitError extends QuotaError {
}
