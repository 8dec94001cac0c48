/*
 * Three recipe inspiration categories, each carrying the string resource id of its title;
 * getEntries hands out a single EnumEntries list built once when the class loads.
 */
package app.recipe;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.jdecoffee.lorbarista.R;

public enum InspirationCategory {
    COFFEE_DRINKS(R.string.inspiration_recipes_coffee_drinks_title),
    COCKTAILS(R.string.inspiration_recipes_cocktails_title),
    DESSERTS(R.string.inspiration_recipes_desserts_title);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Set once per constant from its declaration and read through getTitleRes.
     */
    private final int titleRes;

    InspirationCategory(int titleRes) {
        this.titleRes = titleRes;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }
}
