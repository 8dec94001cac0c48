/*
 * Declares a single method that supplies a value as a plain Object.
 */
package util;

public interface ValueSupplier {
    Object get();
}
