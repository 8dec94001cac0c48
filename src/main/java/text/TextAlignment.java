/*
 * Three horizontal text alignments.
 */
package text;

public enum TextAlignment {
    LEFT_ALIGN,
    RIGHT_ALIGN,
    CENTER
}
