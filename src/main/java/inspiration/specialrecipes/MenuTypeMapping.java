/*
 * Builds, at class load, a lookup from each InspirationCategory ordinal to a small case number
 * used by switch statements.
 */
package inspiration.specialrecipes;

import app.recipe.InspirationCategory;

public abstract class MenuTypeMapping {
    /**
     * Maps InspirationCategory ordinals to switch case numbers 1 to 3; any other category stays 0.
     */
    public static final int[] $SwitchMap$menu$MenuCategory;

    static {
        // Sized by the constant count, so every ordinal is a valid index.
        int[] mapping = new int[InspirationCategory.values().length];
        // A constant absent at runtime leaves its entry 0 instead of failing class initialization.
        try {
            mapping[InspirationCategory.COFFEE_DRINKS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InspirationCategory.COCKTAILS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InspirationCategory.DESSERTS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$menu$MenuCategory = mapping;
    }
}
