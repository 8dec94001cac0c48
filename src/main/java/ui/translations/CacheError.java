/*
 * Abstract group under TranslationBase; it adds no members and cannot be instantiated.
 */
package ui.translations;

public abstract class CacheError extends TranslationBase {
}
