/*
 * Holds three distinct final instances that are created at class initialization; they are
 * QuotaError but not StorageError instances.
 */
package ui.translations;

public final class StorageQuotaErrorOne extends StorageQuotaError {
	public static final StorageQuotaErrorOne first = new StorageQuotaErrorOne();
	public static final StorageQuotaErrorOne second = new StorageQuotaErrorOne();
	public static final StorageQuotaErrorOne third = new StorageQuotaErrorOne();
}
