/*
 * Stores a label in its constructor and returns it unchanged through the Labeled interface.
 */
package app.drink;

public final class NamedValue implements Labeled {
    public final String label;

    public NamedValue(final String label) {
        this.label = label;
    }

    @Override
    public final String getLabel() {
        return this.label;
    }
}
