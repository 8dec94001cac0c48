/*
 * Single-method callback that takes one untyped input and returns nothing.
 */
package app.core;

public interface Callback {
    void invoke(Object input);
}
