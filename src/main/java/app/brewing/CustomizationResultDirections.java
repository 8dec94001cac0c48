/*
 * Navigation action carrying one argument, resultArgs, held in a string-keyed map and written to a
 * Bundle under the same key when navigating. getActionId supplies the action, equals compares only
 * that argument, and hashCode adds a constant term to its hash.
 */
package app.brewing;

import android.os.Bundle;
import android.os.Parcelable;

import com.taltevio.jde.samba.ui.screens.beltevo.result.BelteVoResultArgs;
import com.jdecoffee.lorbarista.R;

import java.io.Serializable;
import java.util.HashMap;

public final class CustomizationResultDirections implements androidx.navigation.NavDirections {
    public final HashMap values;

    public CustomizationResultDirections(BelteVoResultArgs belteVoResultArgs) {
        HashMap hashMap = new HashMap();
        this.values = hashMap;
        // The constructor always stores the key, even for a null value, so getArguments always
        // writes it.
        hashMap.put("resultArgs", belteVoResultArgs);
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = this.values;
        if (hashMap.containsKey("resultArgs")) {
            BelteVoResultArgs belteVoResultArgs = (BelteVoResultArgs) hashMap.get("resultArgs");
            // A null value goes through putParcelable whatever the class, so the key exists with
            // no payload; a non-null value is stored as Parcelable when the class implements it,
            // else as Serializable.
            if (Parcelable.class.isAssignableFrom(BelteVoResultArgs.class) || belteVoResultArgs == null) {
                bundle.putParcelable("resultArgs", (Parcelable) Parcelable.class.cast(belteVoResultArgs));
            } else if (Serializable.class.isAssignableFrom(BelteVoResultArgs.class)) {
                bundle.putSerializable("resultArgs", (Serializable) Serializable.class.cast(belteVoResultArgs));
            } else {
                throw new UnsupportedOperationException(BelteVoResultArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.navigateToCustomizationResult;
    }

    public final BelteVoResultArgs getResultArgs() {
        return (BelteVoResultArgs) this.values.get("resultArgs");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CustomizationResultDirections.class != obj.getClass()) {
            return false;
        }
        CustomizationResultDirections customizationResultDirections = (CustomizationResultDirections) obj;
        if (this.values.containsKey("resultArgs") != customizationResultDirections.values.containsKey("resultArgs")) {
            return false;
        }
        return getResultArgs() == null ? customizationResultDirections.getResultArgs() == null : getResultArgs().equals(customizationResultDirections.getResultArgs());
    }

    @Override
    public final int hashCode() {
        // Example: a null resultArgs gives 2131362511 + (0 + 31) * 31 = 2131363472; larger
        // argument hashes wrap around in int arithmetic.
        return 2131362511 + (((getResultArgs() != null ? getResultArgs().hashCode() : 0) + 31) * 31);
    }

    @Override
    public final String toString() {
        return "NavigateToCustomizationResult(actionId=2131362511){resultArgs=" + getResultArgs() + "}";
    }
}
