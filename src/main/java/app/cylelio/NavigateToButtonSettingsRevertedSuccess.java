/*
 * Describes one navigation action with three arguments, drinkIdLink, drinkName and successFlow,
 * kept in a map and turned into a Bundle on request. The constructor rejects a null drinkName or
 * successFlow but stores drinkIdLink as given, including null. getArguments writes each key that
 * is present and picks Parcelable or Serializable for successFlow by its class. equals, hashCode
 * and toString compare or print the three values together with the fixed action id.
 */
package app.cylelio;

import android.os.Bundle;
import android.os.Parcelable;

import com.taltevio.jde.samba.ui.screens.cylelio.changemachinebuttonsuccess.BrewingButtonSettingsSuccessFlow;
import com.jdecoffee.lorbarista.R;

import java.io.Serializable;
import java.util.HashMap;

public final class NavigateToButtonSettingsRevertedSuccess implements androidx.navigation.NavDirections {
    public final HashMap arguments = new HashMap();

    public NavigateToButtonSettingsRevertedSuccess(String drinkIdLink, String drinkName, BrewingButtonSettingsSuccessFlow successFlow) {
        // Stored before any check, so a null link is kept, and both getArguments and
        // getDrinkIdLink pass that null on.
        this.arguments.put("drinkIdLink", drinkIdLink);
        if (drinkName != null) {
            this.arguments.put("drinkName", drinkName);
            // drinkName is checked before successFlow, so when both are null the exception names
            // drinkName.
            if (successFlow != null) {
                this.arguments.put("successFlow", successFlow);
                return;
            }
            throw new IllegalArgumentException("Argument \"successFlow\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Argument \"drinkName\" is marked as non-null but was passed a null value.");
    }

    public final String getDrinkIdLink() {
        return (String) this.arguments.get("drinkIdLink");
    }

    public final String getDrinkName() {
        return (String) this.arguments.get("drinkName");
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // These containsKey tests are true for any instance returned by the constructor, since it
        // either stores all three keys or throws.
        if (this.arguments.containsKey("drinkIdLink")) {
            bundle.putString("drinkIdLink", (String) this.arguments.get("drinkIdLink"));
        }
        if (this.arguments.containsKey("drinkName")) {
            bundle.putString("drinkName", (String) this.arguments.get("drinkName"));
        }
        if (this.arguments.containsKey("successFlow")) {
            BrewingButtonSettingsSuccessFlow buttonSettingsSuccessFlow = (BrewingButtonSettingsSuccessFlow) this.arguments.get("successFlow");
            // Parcelable is preferred. The Serializable branch and the exception are reached only
            // when BrewingButtonSettingsSuccessFlow is not Parcelable and the value is non-null; a
            // null value always goes through putParcelable.
            if (!Parcelable.class.isAssignableFrom(BrewingButtonSettingsSuccessFlow.class) && buttonSettingsSuccessFlow != null) {
                if (Serializable.class.isAssignableFrom(BrewingButtonSettingsSuccessFlow.class)) {
                    bundle.putSerializable("successFlow", (Serializable) Serializable.class.cast(buttonSettingsSuccessFlow));
                } else {
                    // Thrown on every getArguments call rather than at construction, whenever the
                    // class is neither Parcelable nor Serializable.
                    throw new UnsupportedOperationException(BrewingButtonSettingsSuccessFlow.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                bundle.putParcelable("successFlow", (Parcelable) Parcelable.class.cast(buttonSettingsSuccessFlow));
            }
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.navigateToButtonSettingsRevertedSuccess;
    }

    public final BrewingButtonSettingsSuccessFlow getSuccessFlow() {
        return (BrewingButtonSettingsSuccessFlow) this.arguments.get("successFlow");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            if (NavigateToButtonSettingsRevertedSuccess.class != object.getClass()) {
                return false;
            }
            NavigateToButtonSettingsRevertedSuccess navigateToButtonSettingsRevertedSuccess = (NavigateToButtonSettingsRevertedSuccess) object;
            // Each argument is compared in two steps, key presence and then value, so a missing
            // key never equals a present null.
            if (this.arguments.containsKey("drinkIdLink") != navigateToButtonSettingsRevertedSuccess.arguments.containsKey("drinkIdLink")) {
                return false;
            }
            if (getDrinkIdLink() != null ? !getDrinkIdLink().equals(navigateToButtonSettingsRevertedSuccess.getDrinkIdLink()) : navigateToButtonSettingsRevertedSuccess.getDrinkIdLink() != null) {
                return false;
            }
            if (this.arguments.containsKey("drinkName") != navigateToButtonSettingsRevertedSuccess.arguments.containsKey("drinkName")) {
                return false;
            }
            if (getDrinkName() != null ? !getDrinkName().equals(navigateToButtonSettingsRevertedSuccess.getDrinkName()) : navigateToButtonSettingsRevertedSuccess.getDrinkName() != null) {
                return false;
            }
            if (this.arguments.containsKey("successFlow") != navigateToButtonSettingsRevertedSuccess.arguments.containsKey("successFlow")) {
                return false;
            }
            if (getSuccessFlow() != null ? !getSuccessFlow().equals(navigateToButtonSettingsRevertedSuccess.getSuccessFlow()) : navigateToButtonSettingsRevertedSuccess.getSuccessFlow() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the three hashes in order, using 0 for null, then adds the constant that toString
        // prints as actionId; int arithmetic wraps on overflow. Example: all three null gives 31^4
        // = 923521, plus 2131362506, which is 2132286027.
        return ((((((getDrinkIdLink() != null ? getDrinkIdLink().hashCode() : 0) + 31) * 31) + (getDrinkName() != null ? getDrinkName().hashCode() : 0)) * 31) + (getSuccessFlow() != null ? getSuccessFlow().hashCode() : 0)) * 31 + 2131362506;
    }

    @Override
    public final String toString() {
        return "NavigateToButtonSettingsRevertedSuccess(actionId=2131362506){drinkIdLink=" + getDrinkIdLink() + ", drinkName=" + getDrinkName() + ", successFlow=" + getSuccessFlow() + "}";
    }
}
