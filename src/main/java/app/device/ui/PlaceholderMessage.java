/*
 * Fieldless message in which any two instances are equal; every instance shares one fixed hash
 * code and prints a fixed placeholder text.
 */
package app.device.ui;

public final class PlaceholderMessage extends Message2 {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any other PlaceholderMessage counts as equal, since there is no state to compare.
        if (!(other instanceof PlaceholderMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1060408147;
    }

    @Override
    public final String toString() {
        return "PlaceholderMessage(message=This is a placeholder. Services not yet available!)";
    }
}
