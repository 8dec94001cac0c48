/*
 * Single-method interface that takes one untyped input and returns nothing.
 */
package app.core;

public interface Consumer {
    void invoke(Object input);
}
