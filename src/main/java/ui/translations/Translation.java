/*
 * Root abstract type of the translation hierarchy; it declares no members of its own.
 */
package ui.translations;

public abstract class Translation {
}
