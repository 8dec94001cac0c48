/*
 * Abstract subgroup of QuotaError; its subclasses are not StorageError instances.
 */
package ui.translations;

public abstract class StorageQuotaError extends QuotaError {
}
