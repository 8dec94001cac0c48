/*
 * Holds four final shared instances directly under TranslationBase; each is a separate object, so
 * equality between them is false.
 */
package ui.translations;

public final class ValidationErrorFour extends TranslationBase {
	public static final ValidationErrorFour first = new ValidationErrorFour();
	public static final ValidationErrorFour second = new ValidationErrorFour();
	public static final ValidationErrorFour third = new ValidationErrorFour();
	public static final ValidationErrorFour fourth = new ValidationErrorFour();
}
