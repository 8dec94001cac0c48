/*
 * Holds two final shared instances extending TranslationBase directly; they are never equal.
 */
package ui.translations;

public final class ValidationErrorSeven extends TranslationBase {
	public static final ValidationErrorSeven first = new ValidationErrorSeven();
	public static final ValidationErrorSeven second = new ValidationErrorSeven();
}
