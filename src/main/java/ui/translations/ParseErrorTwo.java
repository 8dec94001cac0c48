/*
 * Holds four distinct final instances, which are created once when the class initializes; no two
 * are equal, because equality is by identity.
 */
package ui.translations;

public final class ParseErrorTwo extends ParseError {
	public static final ParseErrorTwo first = new ParseErrorTwo();
	public static final ParseErrorTwo second = new ParseErrorTwo();
	public static final ParseErrorTwo third = new ParseErrorTwo();
	public static final ParseErrorTwo fourth = new ParseErrorTwo();
}
