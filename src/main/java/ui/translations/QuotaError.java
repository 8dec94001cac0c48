/*
 * Abstract group; RateLimitError and StorageQuotaError extend it, so instanceof QuotaError matches
 * them too.
 */
package ui.translations;

public abstract class QuotaError extends TranslationBase {
}
