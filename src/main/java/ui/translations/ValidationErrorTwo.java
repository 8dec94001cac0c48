/*
 * Holds five distinct final instances that extend TranslationBase directly; they are created once
 * at class initialization, and since equality is by identity, no two are equal.
 */
package ui.translations;

public final class ValidationErrorTwo extends TranslationBase {
	public static final ValidationErrorTwo first = new ValidationErrorTwo();
	public static final ValidationErrorTwo second = new ValidationErrorTwo();
	public static final ValidationErrorTwo third = new ValidationErrorTwo();
	public static final ValidationErrorTwo fourth = new ValidationErrorTwo();
	public static final ValidationErrorTwo fifth = new ValidationErrorTwo();
}
