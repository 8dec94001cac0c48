/*
 * Holds two distinct shared instances directly under TranslationBase, which compare by identity.
 */
package ui.translations;

public final class ValidationErrorOne extends TranslationBase {
	public static final ValidationErrorOne first = new ValidationErrorOne();
	public static final ValidationErrorOne second = new ValidationErrorOne();
}
