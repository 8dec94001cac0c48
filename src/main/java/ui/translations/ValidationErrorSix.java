/*
 * Declares no shared instances; new ones come only from the implicit public no-argument
 * constructor.
 */
package ui.translations;

public final class ValidationErrorSix extends TranslationBase {
}
