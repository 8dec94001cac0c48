/*
 * Gives any type a way to expose a string label.
 */
package app.drink;

public interface Labeled {
    String getLabel();
}
