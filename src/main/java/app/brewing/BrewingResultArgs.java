/*
 * Reads the two navigation arguments of the brewing result screen, result and brewingArgs, from a
 * Bundle into a string-keyed map and exposes typed getters over it. fromBundle checks each key in
 * turn and throws on a missing key or a null value, so an instance it returns holds both. equals,
 * hashCode and toString are computed from the two getters, and equals also checks which keys are
 * present.
 */
package app.brewing;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingArgs;
import com.taltevio.jde.samba.ui.screens.brewingflow.result.BrewingResult;

import java.io.Serializable;
import java.util.HashMap;

public final class BrewingResultArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; a getter returns null when its key is absent, as in an
     * instance made with the default constructor.
     */
    public final HashMap values = new HashMap();

    public static BrewingResultArgs fromBundle(Bundle bundle) {
        BrewingResultArgs brewingResultArgs = new BrewingResultArgs();
        // The class loader must be set before bundle.get so that the app's Parcelable classes can
        // be unmarshalled.
        bundle.setClassLoader(BrewingResultArgs.class.getClassLoader());
        if (!bundle.containsKey("result")) {
            throw new IllegalArgumentException("Required argument \"result\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(BrewingResult.class) && !Serializable.class.isAssignableFrom(BrewingResult.class)) {
            throw new UnsupportedOperationException(BrewingResult.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        } else {
            BrewingResult brewingResult = (BrewingResult) bundle.get("result");
            if (brewingResult == null) {
                throw new IllegalArgumentException("Argument \"result\" is marked as non-null but was passed a null value.");
            }
            brewingResultArgs.values.put("result", brewingResult);
            // Reached only after result has passed, so a bundle missing both keys reports result
            // first.
            if (!bundle.containsKey("brewingArgs")) {
                throw new IllegalArgumentException("Required argument \"brewingArgs\" is missing and does not have an android:defaultValue");
            } else if (!Parcelable.class.isAssignableFrom(BrewingArgs.class) && !Serializable.class.isAssignableFrom(BrewingArgs.class)) {
                throw new UnsupportedOperationException(BrewingArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            } else {
                BrewingArgs brewingArgs = (BrewingArgs) bundle.get("brewingArgs");
                if (brewingArgs == null) {
                    throw new IllegalArgumentException("Argument \"brewingArgs\" is marked as non-null but was passed a null value.");
                }
                brewingResultArgs.values.put("brewingArgs", brewingArgs);
                return brewingResultArgs;
            }
        }
    }

    public final BrewingArgs getBrewingArgs() {
        return (BrewingArgs) this.values.get("brewingArgs");
    }

    public final BrewingResult getResult() {
        return (BrewingResult) this.values.get("result");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || BrewingResultArgs.class != obj.getClass()) {
            return false;
        }
        BrewingResultArgs brewingResultArgs = (BrewingResultArgs) obj;
        // Key presence is compared separately, so an instance lacking a key differs from one whose
        // key maps to null.
        if (this.values.containsKey("result") != brewingResultArgs.values.containsKey("result")) {
            return false;
        }
        if (getResult() != null ? !getResult().equals(brewingResultArgs.getResult()) : brewingResultArgs.getResult() != null) {
            return false;
        }
        if (this.values.containsKey("brewingArgs") != brewingResultArgs.values.containsKey("brewingArgs")) {
            return false;
        }
        return getBrewingArgs() == null ? brewingResultArgs.getBrewingArgs() == null : getBrewingArgs().equals(brewingResultArgs.getBrewingArgs());
    }

    @Override
    public final int hashCode() {
        // Example: a result hash of 1 and a brewingArgs hash of 2 give (1 + 31) * 31 + 2 = 994;
        // both null give 961.
        return (((getResult() != null ? getResult().hashCode() : 0) + 31) * 31) + (getBrewingArgs() != null ? getBrewingArgs().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "BrewingResultFragmentArgs{result=" + getResult() + ", brewingArgs=" + getBrewingArgs() + "}";
    }
}
