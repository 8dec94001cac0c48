/*
 * Immutable value holding three lists of menu entries (coffee drinks, cocktails and desserts),
 * compared element by element.
 */
package inspiration.specialrecipes;

import java.util.List;

public final class MenuContent {
    public final List coffeeDrinks;
    public final List cocktails;
    public final List desserts;

    public MenuContent(List coffeeDrinks, List cocktails, List desserts) {
        this.coffeeDrinks = coffeeDrinks;
        this.cocktails = cocktails;
        this.desserts = desserts;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuContent)) {
            return false;
        }
        MenuContent menuContent = (MenuContent) obj;
        // All three lists must be non-null; two lists are equal when List.equals matches their
        // elements in order.
        return this.coffeeDrinks.equals(menuContent.coffeeDrinks) && this.cocktails.equals(menuContent.cocktails) && this.desserts.equals(menuContent.desserts);
    }

    @Override
    public final int hashCode() {
        // Example: three empty lists, each hashing to 1, give ((1 * 31) + 1) * 31 + 1 = 993.
        return this.desserts.hashCode() + ((this.cocktails.hashCode() + (this.coffeeDrinks.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Content(coffeeDrinks=" + this.coffeeDrinks + ", cocktails=" + this.cocktails + ", desserts=" + this.desserts + ")";
    }
}
