/*
 * Holder of one list of special drink items, whose equality, hash and text all come from that
 * list.
 */
package app.specials;

import java.util.ArrayList;

/**
 * Content state holding the loaded special drink items.
 */
public final class SpecialDrinkContent {

    public final ArrayList specialWelriLin;

    public SpecialDrinkContent(ArrayList specialWelriLin) {
        this.specialWelriLin = specialWelriLin;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SpecialDrinkContent that)) {
            return false;
        }
        // Compares the lists element by element in order, so the same items in a different order
        // make two contents unequal. A null list throws NullPointerException here.
        if (!specialWelriLin.equals(that.specialWelriLin)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = specialWelriLin.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        return "Content(specialWelriLin=" + specialWelriLin + ")";
    }
}
