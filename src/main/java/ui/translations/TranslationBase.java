/*
 * Abstract layer under Translation that the other translation classes here extend, directly or
 * through a group.
 */
package ui.translations;

public abstract class TranslationBase extends Translation {
}
