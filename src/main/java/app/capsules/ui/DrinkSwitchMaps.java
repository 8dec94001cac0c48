/*
 * Builds one lookup table when the class loads, indexed by DrinkOption ordinal. DRINK_SIZE maps to
 * 1, CAPSULE_SIZE to 2, INTENSITY to 3 and FLAVOUR_PROFILE to 4, and every other slot stays 0.
 */
package app.capsules.ui;

import category.DrinkOption;

/** Ordinal lookup table for switches over capsule attributes. */
public abstract class DrinkSwitchMaps {
    public static final int[] $SwitchMap$app$capsules$attributes$CapsuleAttribute;

    static {
        int[] attributes = new int[DrinkOption.values().length];
        // Each entry has its own guard, so a constant that is absent at run time leaves only its
        // own slot at 0 and class initialization does not fail.
        try {
            attributes[DrinkOption.DRINK_SIZE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            attributes[DrinkOption.CAPSULE_SIZE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            attributes[DrinkOption.INTENSITY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            attributes[DrinkOption.FLAVOUR_PROFILE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$capsules$attributes$CapsuleAttribute = attributes;
    }
}
