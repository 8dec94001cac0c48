/*
 * Lists the actions a drink can offer. Each action carries three Android resource ids: a title
 * string, a description string and an icon drawable. CUSTOMIZE and EDIT both use the ic_edit icon,
 * so code that tells actions apart must compare the enum constants rather than the icons.
 * getEntries returns one list of the constants, built once when the class loads.
 */
package app.drink;

import com.jdecoffee.lorbarista.R;

public enum DrinkAction {
    CUSTOMIZE(R.string.action_customize, R.string.drink_details_customize_description, R.drawable.ic_edit),
    EDIT(R.string.action_edit, R.string.drink_details_edit_description, R.drawable.ic_edit),
    SCHEDULE(R.string.action_schedule, R.string.drink_details_schedule_description, R.drawable.ic_schedule),
    MACHINE_BUTTON(R.string.action_machine_button, R.string.drink_details_machine_button_description, R.drawable.ic_brewing),
    REVERT(R.string.action_revert, R.string.drink_details_revert_description, R.drawable.ic_revert),
    REMOVE(R.string.action_remove, R.string.drink_details_remove_description, R.drawable.ic_delete);

    /**
     * Filled once from values() in declaration order, so it runs CUSTOMIZE through REMOVE.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int titleRes;
    private final int descriptionRes;
    private final int iconRes;

    /**
     * Parameters follow the order title, description, icon, which matches each constant's argument
     * list.
     */
    DrinkAction(final int string, final int description, final int icon) {
        this.titleRes = string;
        this.descriptionRes = description;
        this.iconRes = icon;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getDescriptionRes() {
        return this.descriptionRes;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }
}
