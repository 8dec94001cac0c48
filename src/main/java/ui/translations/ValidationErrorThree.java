/*
 * Holds four final shared instances directly under TranslationBase; each is a separate object, so
 * equality between them is false.
 */
package ui.translations;

public final class ValidationErrorThree extends TranslationBase {
	public static final ValidationErrorThree first = new ValidationErrorThree();
	public static final ValidationErrorThree second = new ValidationErrorThree();
	public static final ValidationErrorThree third = new ValidationErrorThree();
	public static final ValidationErrorThree fourth = new ValidationErrorThree();
}
