/*
 * Shapes a value takes: a single item, an array, or pairs.
 */
package app.template;

public enum ValueStyle {
    SINGLE,
    ARRAY,
    PAIRS
}
