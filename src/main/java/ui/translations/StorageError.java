/*
 * Abstract group under TranslationBase; StorageQuotaError sits under QuotaError instead, not here.
 */
package ui.translations;

public abstract class StorageError extends TranslationBase {
}
