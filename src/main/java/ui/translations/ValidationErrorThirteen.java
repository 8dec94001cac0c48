/*
 * Holds six distinct final instances that extend TranslationBase directly; with no equals
 * override, each equals only itself.
 */
package ui.translations;

public final class ValidationErrorThirteen extends TranslationBase {
	/**
	 * All six fields are assigned once during class initialization and, being final, are never
	 * replaced afterwards.
	 */
	public static final ValidationErrorThirteen first = new ValidationErrorThirteen();
	public static final ValidationErrorThirteen second = new ValidationErrorThirteen();
	public static final ValidationErrorThirteen third = new ValidationErrorThirteen();
	public static final ValidationErrorThirteen fourth = new ValidationErrorThirteen();
	public static final ValidationErrorThirteen fifth = new ValidationErrorThirteen();
	public static final ValidationErrorThirteen sixth = new ValidationErrorThirteen();
}
