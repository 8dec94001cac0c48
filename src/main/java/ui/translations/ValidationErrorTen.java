/*
 * Holds two distinct shared instances directly under TranslationBase, which compare by identity.
 */
package ui.translations;

public final class ValidationErrorTen extends TranslationBase {
	public static final ValidationErrorTen first = new ValidationErrorTen();
	public static final ValidationErrorTen second = new ValidationErrorTen();
}
