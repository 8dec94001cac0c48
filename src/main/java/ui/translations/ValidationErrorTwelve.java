/*
 * Holds one shared final instance, which is created when the class initializes.
 */
package ui.translations;

public final class ValidationErrorTwelve extends TranslationBase {
	public static final ValidationErrorTwelve first = new ValidationErrorTwelve();
}
