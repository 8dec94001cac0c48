package inspiration.specialrecipes;

import menu.MenuCategory;

public abstract class MenuTypeMapping {
    /**
     * Maps MenuCategory ordinals to switch case numbers 1 to 3; any other category stays 0.
     */
    public static final int[] $SwitchMap$menu$MenuCategory;

    static {
        int[] mapping = new int[MenuCategory.values().length];
        // Each NoSuchFieldError is swallowed, so a constant missing at run time leaves its slot 0
        // instead of failing class initialization.
        try {
            mapping[MenuCategory.COFFEE_DRINKS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MenuCategory.COCKTAILS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MenuCategory.DESSERTS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$menu$MenuCategory = mapping;
    }
}
