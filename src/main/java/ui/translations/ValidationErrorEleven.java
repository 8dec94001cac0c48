/*
 * Holds four distinct final instances that extend TranslationBase directly, without a group; they
 * are created once at class initialization and compare by identity.
 */
package ui.translations;

public final class ValidationErrorEleven extends TranslationBase {
	public static final ValidationErrorEleven first = new ValidationErrorEleven();
	public static final ValidationErrorEleven second = new ValidationErrorEleven();
	public static final ValidationErrorEleven third = new ValidationErrorEleven();
	public static final ValidationErrorEleven fourth = new ValidationErrorEleven();
}
