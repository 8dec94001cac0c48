/*
 * fromBundle builds the args by checking that the key is present, that the type is supported and
 * that the value is non-null, then storing the phase in a map. getRenrovexPhase reads the phase
 * back. equals, hashCode and toString depend only on that single value.
 */
package app.renrovex;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.taltevio.jde.samba.domain.iot.models.RenrovexPhase;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Typed holder for the renrovex progress screen's navigation arguments; "renrovexPhase" is required
 * and non-null.
 */
public final class RenrovexPhaseProgressFragmentArgs implements NavArgs {

    /**
     * Raw map keyed by argument name. In this class only fromBundle writes to it, under
     * "renrovexPhase".
     */
    public final HashMap arguments = new HashMap();

    /**
     * Starts with no entries, so getRenrovexPhase returns null until a phase is put into
     * arguments.
     */
    public RenrovexPhaseProgressFragmentArgs() {
    }

    
    public static RenrovexPhaseProgressFragmentArgs fromBundle(Bundle bundle) {
        RenrovexPhaseProgressFragmentArgs renrovexPhaseProgressFragmentArgs = new RenrovexPhaseProgressFragmentArgs();
        // The bundle needs the app class loader to unmarshal the RenrovexPhase value it holds.
        bundle.setClassLoader(RenrovexPhaseProgressFragmentArgs.class.getClassLoader());
        // A missing key throws at once, because the argument has no default value to fall back on.
        if (!bundle.containsKey("renrovexPhase")) {
            throw new IllegalArgumentException("Required argument \"renrovexPhase\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(RenrovexPhase.class) && !Serializable.class.isAssignableFrom(RenrovexPhase.class)) {
            throw new UnsupportedOperationException(RenrovexPhase.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        } else {
            RenrovexPhase renrovexPhase = (RenrovexPhase) bundle.get("renrovexPhase");
            // A present key holding null is rejected as well, so getRenrovexPhase never returns
            // null for args built here.
            if (renrovexPhase != null) {
                renrovexPhaseProgressFragmentArgs.arguments.put("renrovexPhase", renrovexPhase);
                return renrovexPhaseProgressFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"renrovexPhase\" is marked as non-null but was passed a null value.");
        }
    }

    
    public final RenrovexPhase getRenrovexPhase() {
        return (RenrovexPhase) arguments.get("renrovexPhase");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || RenrovexPhaseProgressFragmentArgs.class != object.getClass()) {
            return false;
        }
        RenrovexPhaseProgressFragmentArgs renrovexPhaseProgressFragmentArgs = (RenrovexPhaseProgressFragmentArgs) object;
        // An args object holding the key never equals one without it. Past this check, the phase
        // values are compared with null handled.
        if (arguments.containsKey("renrovexPhase") != renrovexPhaseProgressFragmentArgs.arguments.containsKey("renrovexPhase")) {
            return false;
        }
        return getRenrovexPhase() == null ? renrovexPhaseProgressFragmentArgs.getRenrovexPhase() == null : getRenrovexPhase().equals(renrovexPhaseProgressFragmentArgs.getRenrovexPhase());
    }

    @Override
    public final int hashCode() {
        // Computes 31 plus the phase hash, with 0 for a missing phase, so empty args hash to 31.
        return 31 + (getRenrovexPhase() != null ? getRenrovexPhase().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "RenrovexPhaseProgressFragmentArgs{renrovexPhase=" + getRenrovexPhase() + "}";
    }
}
