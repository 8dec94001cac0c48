/*
 * Holds four distinct final instances extending TranslationBase directly; they are created at
 * class initialization and no two are equal.
 */
package ui.translations;

public final class ValidationErrorFive extends TranslationBase {
	public static final ValidationErrorFive first = new ValidationErrorFive();
	public static final ValidationErrorFive second = new ValidationErrorFive();
	public static final ValidationErrorFive third = new ValidationErrorFive();
	public static final ValidationErrorFive fourth = new ValidationErrorFive();
}
