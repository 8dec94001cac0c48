/*
 * Holds three distinct final instances directly under TranslationBase; they are created once and
 * compare by identity.
 */
package ui.translations;

public final class ValidationErrorFourteen extends TranslationBase {
	public static final ValidationErrorFourteen first = new ValidationErrorFourteen();
	public static final ValidationErrorFourteen second = new ValidationErrorFourteen();
	public static final ValidationErrorFourteen third = new ValidationErrorFourteen();
}
