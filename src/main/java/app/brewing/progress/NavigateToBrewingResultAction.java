/*
 * Navigation direction to the brewing result screen: it stores a required BrewingResult and a
 * BrewingArgs that may be null in a map, and turns them into a Bundle for the action id
 * navigateToBrewingResult. The constructor puts both keys whenever it succeeds, so getArguments
 * writes both entries, with a null brewingArgs written as a null parcelable. equals compares key
 * presence and values but not the action id, which is the same for every instance.
 */
package app.brewing.progress;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingArgs;
import com.taltevio.jde.samba.ui.screens.brewingflow.result.BrewingResult;
import com.jdecoffee.lorbarista.R;

import java.io.Serializable;
import java.util.HashMap;

public final class NavigateToBrewingResultAction implements NavDirections {
    public final HashMap values = new HashMap();

    public NavigateToBrewingResultAction(BrewingResult result, BrewingArgs brewingArgs) {
        // Only result is null-checked; brewingArgs is stored as given, so a null value is allowed
        // and kept.
        if (result != null) {
            this.values.put("result", result);
            this.values.put("brewingArgs", brewingArgs);
            return;
        }
        throw new IllegalArgumentException("Argument \"result\" is marked as non-null but was passed a null value.");
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.navigateToBrewingResult;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        // A new Bundle is built on each call, so a caller can add to it without changing this
        // object's map.
        Bundle __result = new Bundle();
        if (this.values.containsKey("result")) {
            BrewingResult brewingResult = (BrewingResult) this.values.get("result");
            // The class test gives the same answer on each call; the null check sends a null value
            // to putParcelable whatever the type, and Serializable is used only when the type is
            // not Parcelable.
            if (Parcelable.class.isAssignableFrom(BrewingResult.class) || brewingResult == null) {
                __result.putParcelable("result", (Parcelable) Parcelable.class.cast(brewingResult));
            } else if (Serializable.class.isAssignableFrom(BrewingResult.class)) {
                __result.putSerializable("result", (Serializable) Serializable.class.cast(brewingResult));
            } else {
                throw new UnsupportedOperationException(BrewingResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.values.containsKey("brewingArgs")) {
            BrewingArgs brewingArgs = (BrewingArgs) this.values.get("brewingArgs");
            // Same rule as for result: a null brewingArgs always goes to putParcelable.
            if (Parcelable.class.isAssignableFrom(BrewingArgs.class) || brewingArgs == null) {
                __result.putParcelable("brewingArgs", (Parcelable) Parcelable.class.cast(brewingArgs));
            } else if (Serializable.class.isAssignableFrom(BrewingArgs.class)) {
                __result.putSerializable("brewingArgs", (Serializable) Serializable.class.cast(brewingArgs));
            } else {
                throw new UnsupportedOperationException(BrewingArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    public BrewingResult getResult() {
        return (BrewingResult) this.values.get("result");
    }

    public BrewingArgs getBrewingArgs() {
        return (BrewingArgs) this.values.get("brewingArgs");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        NavigateToBrewingResultAction that = (NavigateToBrewingResultAction) object;
        if (this.values.containsKey("result") != that.values.containsKey("result")) {
            return false;
        }
        if (getResult() != null) {
            if (!getResult().equals(that.getResult())) {
                return false;
            }
        } else if (that.getResult() != null) {
            return false;
        }
        if (this.values.containsKey("brewingArgs") != that.values.containsKey("brewingArgs")) {
            return false;
        }
        if (getBrewingArgs() != null) {
            if (!getBrewingArgs().equals(that.getBrewingArgs())) {
                return false;
            }
        } else if (that.getBrewingArgs() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: with both values null the hash is (0 + 31) * 31 = 961, then 961 * 31 = 29791,
        // plus the action id.
        return ((((((getResult() != null ? getResult().hashCode() : 0) + 31) * 31) + (getBrewingArgs() != null ? getBrewingArgs().hashCode() : 0)) * 31) + getActionId());
    }

    @Override
    public String toString() {
        return "NavigateToBrewingResult(actionId=" + getActionId() + "){result=" + getResult() + ", brewingArgs=" + getBrewingArgs() + "}";
    }
}
