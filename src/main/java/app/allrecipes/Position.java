/*
 * Immutable holder of one count; equality is by reference.
 */
package app.allrecipes;

public final class Position {
    public final int count;

    public Position(int count) {
        this.count = count;
    }
}
