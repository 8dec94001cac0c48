/*
 * Reads and holds the navigation arguments of the change-machine-button screen. fromBundle checks
 * the two required entries of a Bundle and copies them into the values map, and the getters,
 * equals, hashCode and toString all read that map. A drinkIdLink that is missing or null, or a
 * missing isOverridingButtonSettings, makes fromBundle throw IllegalArgumentException, and
 * drinkIdLink is checked first.
 */
package app.cylelio.nav;

import android.os.Bundle;

import java.util.HashMap;

public final class ChangeMachineButtonArgs implements androidx.navigation.NavArgs {
    public final HashMap values = new HashMap();

    public static ChangeMachineButtonArgs fromBundle(Bundle bundle) {
        ChangeMachineButtonArgs changeMachineButtonArgs = new ChangeMachineButtonArgs();
        // Sets this class's loader on the bundle before any read, so parcelled values in it
        // unmarshal with the app's classes.
        bundle.setClassLoader(ChangeMachineButtonArgs.class.getClassLoader());
        if (!bundle.containsKey("drinkIdLink")) {
            throw new IllegalArgumentException("Required argument \"drinkIdLink\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("drinkIdLink");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"drinkIdLink\" is marked as non-null but was passed a null value.");
        }
        changeMachineButtonArgs.values.put("drinkIdLink", string);
        // The boolean is stored boxed, and getIsOverridingButtonSettings unboxes it, so that
        // getter needs this entry to be present.
        if (bundle.containsKey("isOverridingButtonSettings")) {
            changeMachineButtonArgs.values.put("isOverridingButtonSettings", Boolean.valueOf(bundle.getBoolean("isOverridingButtonSettings")));
            return changeMachineButtonArgs;
        }
        throw new IllegalArgumentException("Required argument \"isOverridingButtonSettings\" is missing and does not have an android:defaultValue");
    }

    public final String getDrinkIdLink() {
        return (String) this.values.get("drinkIdLink");
    }

    public final boolean getIsOverridingButtonSettings() {
        return ((Boolean) this.values.get("isOverridingButtonSettings")).booleanValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ChangeMachineButtonArgs changeMachineButtonArgs = (ChangeMachineButtonArgs) obj;
        // Key presence is compared before values, so an instance lacking drinkIdLink never equals
        // one holding it, even when both getters return null.
        if (this.values.containsKey("drinkIdLink") != changeMachineButtonArgs.values.containsKey("drinkIdLink")) {
            return false;
        }
        if (getDrinkIdLink() == null ? changeMachineButtonArgs.getDrinkIdLink() == null : getDrinkIdLink().equals(changeMachineButtonArgs.getDrinkIdLink())) {
            return this.values.containsKey("isOverridingButtonSettings") == changeMachineButtonArgs.values.containsKey("isOverridingButtonSettings") && getIsOverridingButtonSettings() == changeMachineButtonArgs.getIsOverridingButtonSettings();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: a null drinkIdLink with the flag true gives (0 + 31) * 31 + 1 = 962.
        return (((getDrinkIdLink() != null ? getDrinkIdLink().hashCode() : 0) + 31) * 31) + (getIsOverridingButtonSettings() ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The text label reads ChangeMachineButtonFragmentArgs, not the class name.
        StringBuilder sb2 = new StringBuilder("ChangeMachineButtonFragmentArgs{drinkIdLink=");
        sb2.append(getDrinkIdLink());
        sb2.append(", isOverridingButtonSettings=");
        sb2.append(getIsOverridingButtonSettings());
        sb2.append("}");
        return sb2.toString();
    }
}
