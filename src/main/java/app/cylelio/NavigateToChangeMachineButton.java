/*
 * Describes one navigation action with a required drinkIdLink string and an
 * isOverridingButtonSettings flag, stored boxed in a map and copied into a Bundle by getArguments.
 * equals, hashCode and toString work on the two values and the fixed action id.
 */
package app.cylelio;

import android.os.Bundle;

import com.jdecoffee.lorbarista.R;

import java.util.HashMap;

public final class NavigateToChangeMachineButton implements androidx.navigation.NavDirections {
    public final HashMap arguments = new HashMap();

    public NavigateToChangeMachineButton(String drinkIdLink, boolean isOverridingButtonSettings) {
        // A null link throws before anything is stored, so the constructor never returns a
        // half-filled instance.
        if (drinkIdLink != null) {
            this.arguments.put("drinkIdLink", drinkIdLink);
            // Boxed to fit the untyped map. isOverridingButtonSettings unboxes it again and would
            // fail on an absent key, but the constructor always stores it.
            this.arguments.put("isOverridingButtonSettings", Boolean.valueOf(isOverridingButtonSettings));
            return;
        }
        throw new IllegalArgumentException("Argument \"drinkIdLink\" is marked as non-null but was passed a null value.");
    }

    public final String getDrinkIdLink() {
        return (String) this.arguments.get("drinkIdLink");
    }

    public final boolean isOverridingButtonSettings() {
        return ((Boolean) this.arguments.get("isOverridingButtonSettings")).booleanValue();
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("drinkIdLink")) {
            bundle.putString("drinkIdLink", (String) this.arguments.get("drinkIdLink"));
        }
        if (this.arguments.containsKey("isOverridingButtonSettings")) {
            bundle.putBoolean("isOverridingButtonSettings", ((Boolean) this.arguments.get("isOverridingButtonSettings")).booleanValue());
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.navigateToChangeMachineButton;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            if (NavigateToChangeMachineButton.class != object.getClass()) {
                return false;
            }
            NavigateToChangeMachineButton navigateToChangeMachineButton = (NavigateToChangeMachineButton) object;
            if (this.arguments.containsKey("drinkIdLink") != navigateToChangeMachineButton.arguments.containsKey("drinkIdLink")) {
                return false;
            }
            if (getDrinkIdLink() != null ? !getDrinkIdLink().equals(navigateToChangeMachineButton.getDrinkIdLink()) : navigateToChangeMachineButton.getDrinkIdLink() != null) {
                return false;
            }
            if (this.arguments.containsKey("isOverridingButtonSettings") != navigateToChangeMachineButton.arguments.containsKey("isOverridingButtonSettings")) {
                return false;
            }
            if (isOverridingButtonSettings() != navigateToChangeMachineButton.isOverridingButtonSettings()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: link "a" (hash 97) with the flag true gives ((97 + 31) * 31 + 1) * 31 = 123039,
        // plus 2131362507, which is 2131485546.
        return ((((getDrinkIdLink() != null ? getDrinkIdLink().hashCode() : 0) + 31) * 31) + (isOverridingButtonSettings() ? 1 : 0)) * 31 + 2131362507;
    }

    @Override
    public final String toString() {
        return "NavigateToChangeMachineButton(actionId=2131362507){drinkIdLink=" + getDrinkIdLink() + ", isOverridingButtonSettings=" + isOverridingButtonSettings() + "}";
    }
}
