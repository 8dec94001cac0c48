/*
 * Holds three distinct final instances, which are created once at class initialization and are
 * never equal.
 */
package ui.translations;

public final class ParseErrorOne extends ParseError {
	public static final ParseErrorOne first = new ParseErrorOne();
	public static final ParseErrorOne second = new ParseErrorOne();
	public static final ParseErrorOne third = new ParseErrorOne();
}
