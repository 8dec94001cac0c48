/*
 * Declares an empty final class with no members.
 */
package reflection;

public final class BuiltInsPlaceholder {}
