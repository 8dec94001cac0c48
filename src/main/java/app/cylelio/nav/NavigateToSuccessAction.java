/*
 * Describes the navigateToSuccess navigation action and its three arguments. The constructor
 * rejects a null drinkIdLink, drinkName or successFlow, in that order, and stores each one in the
 * values map. getArguments turns the map into a Bundle for the navigation library, while the
 * getters, equals, hashCode and toString read the same map. While the map stays as the constructor
 * filled it, it holds all three keys, so the presence checks in getArguments and equals find every
 * key.
 */
package app.cylelio.nav;

import android.os.Bundle;
import android.os.Parcelable;

import com.taltevio.jde.samba.ui.screens.cylelio.changemachinebuttonsuccess.BrewingButtonSettingsSuccessFlow;
import com.jdecoffee.lorbarista.R;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class NavigateToSuccessAction implements NavDirections {
    public final HashMap values;

    public NavigateToSuccessAction(String str, String str2, BrewingButtonSettingsSuccessFlow brewingButtonSettingsSuccessFlow) {
        this.values = new HashMap();
        // Each check throws IllegalArgumentException before the next argument is stored, so an
        // action is only built when all three arguments are non-null.
        if (str == null) {
            throw new IllegalArgumentException("Argument \"drinkIdLink\" is marked as non-null but was passed a null value.");
        }
        this.values.put("drinkIdLink", str);
        if (str2 == null) {
            throw new IllegalArgumentException("Argument \"drinkName\" is marked as non-null but was passed a null value.");
        }
        this.values.put("drinkName", str2);
        if (brewingButtonSettingsSuccessFlow == null) {
            throw new IllegalArgumentException("Argument \"successFlow\" is marked as non-null but was passed a null value.");
        }
        this.values.put("successFlow", brewingButtonSettingsSuccessFlow);
    }

    public final String getDrinkIdLink() {
        return (String) this.values.get("drinkIdLink");
    }

    public final String getDrinkName() {
        return (String) this.values.get("drinkName");
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Only keys present in the map are written, each under its own name.
        if (this.values.containsKey("drinkIdLink")) {
            bundle.putString("drinkIdLink", (String) this.values.get("drinkIdLink"));
        }
        if (this.values.containsKey("drinkName")) {
            bundle.putString("drinkName", (String) this.values.get("drinkName"));
        }
        if (this.values.containsKey("successFlow")) {
            BrewingButtonSettingsSuccessFlow brewingButtonSettingsSuccessFlow = (BrewingButtonSettingsSuccessFlow) this.values.get("successFlow");
            // The branch is chosen by the declared class, not by the value. A Parcelable class or
            // a null value goes through putParcelable, and a Serializable class goes through
            // putSerializable. Any other class raises UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(BrewingButtonSettingsSuccessFlow.class) || brewingButtonSettingsSuccessFlow == null) {
                bundle.putParcelable("successFlow", (Parcelable) Parcelable.class.cast(brewingButtonSettingsSuccessFlow));
            } else {
                if (!Serializable.class.isAssignableFrom(BrewingButtonSettingsSuccessFlow.class)) {
                    throw new UnsupportedOperationException(BrewingButtonSettingsSuccessFlow.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                bundle.putSerializable("successFlow", (Serializable) Serializable.class.cast(brewingButtonSettingsSuccessFlow));
            }
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        // The resource id of this action, which hashCode and toString also use.
        return R.id.navigateToSuccess;
    }

    public final BrewingButtonSettingsSuccessFlow getSuccessFlow() {
        return (BrewingButtonSettingsSuccessFlow) this.values.get("successFlow");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NavigateToSuccessAction navigateToSuccessAction = (NavigateToSuccessAction) obj;
        // Each argument is compared first by key presence and then by value, and null matches only
        // null. The action id is the same for every instance, so it is not compared.
        if (this.values.containsKey("drinkIdLink") != navigateToSuccessAction.values.containsKey("drinkIdLink")) {
            return false;
        }
        if (getDrinkIdLink() == null ? navigateToSuccessAction.getDrinkIdLink() != null : !getDrinkIdLink().equals(navigateToSuccessAction.getDrinkIdLink())) {
            return false;
        }
        if (this.values.containsKey("drinkName") != navigateToSuccessAction.values.containsKey("drinkName")) {
            return false;
        }
        if (getDrinkName() == null ? navigateToSuccessAction.getDrinkName() != null : !getDrinkName().equals(navigateToSuccessAction.getDrinkName())) {
            return false;
        }
        if (this.values.containsKey("successFlow") != navigateToSuccessAction.values.containsKey("successFlow")) {
            return false;
        }
        if (getSuccessFlow() == null ? navigateToSuccessAction.getSuccessFlow() != null : !getSuccessFlow().equals(navigateToSuccessAction.getSuccessFlow())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the three value hashes with 31, starting from 31, and then adds the action id.
        // With hashes 1, 2 and 3 this gives ((32 * 31 + 2) * 31 + 3) * 31 = 955327 plus the id,
        // and it wraps on int overflow.
        return (((((((getDrinkIdLink() != null ? getDrinkIdLink().hashCode() : 0) + 31) * 31) + (getDrinkName() != null ? getDrinkName().hashCode() : 0)) * 31) + (getSuccessFlow() != null ? getSuccessFlow().hashCode() : 0)) * 31) + R.id.navigateToSuccess;
    }

    @Override
    public final String toString() {
        // Prints the action id before the argument values.
        StringBuilder sb2 = new StringBuilder("NavigateToSuccess(actionId=");
        sb2.append(R.id.navigateToSuccess);
        sb2.append("){drinkIdLink=");
        sb2.append(getDrinkIdLink());
        sb2.append(", drinkName=");
        sb2.append(getDrinkName());
        sb2.append(", successFlow=");
        sb2.append(getSuccessFlow());
        sb2.append("}");
        return sb2.toString();
    }
}
