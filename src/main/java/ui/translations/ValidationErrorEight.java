/*
 * Holds one shared final instance, which is created when the class initializes.
 */
package ui.translations;

public final class ValidationErrorEight extends TranslationBase {
	public static final ValidationErrorEight first = new ValidationErrorEight();
}
