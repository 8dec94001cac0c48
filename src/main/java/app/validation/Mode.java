/*
 * Three constants, STRICT, LOG and QUIET, with ordinals 0 to 2.
 */
package app.validation;

public enum Mode {
    STRICT,
    LOG,
    QUIET,
}
