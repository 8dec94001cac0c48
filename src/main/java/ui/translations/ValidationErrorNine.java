/*
 * Holds three final shared instances extending TranslationBase directly; they are separate objects
 * and never equal.
 */
package ui.translations;

public final class ValidationErrorNine extends TranslationBase {
	public static final ValidationErrorNine first = new ValidationErrorNine();
	public static final ValidationErrorNine second = new ValidationErrorNine();
	public static final ValidationErrorNine third = new ValidationErrorNine();
}
