/*
 * Holds navigation arguments for a fragment that needs one RenrovexPhaseResult under the key
 * "result". fromBundle rejects a missing or null value, so an instance it returns always holds a
 * result, while the no-argument constructor leaves the map empty. equals, hashCode and toString
 * all read the value through getResult.
 */
package app.solnotro;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.result.RenrovexPhaseResult;

import java.io.Serializable;
import java.util.HashMap;

public final class RenrovexPhaseResultFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public RenrovexPhaseResultFragmentArgs() {
    }

    public static RenrovexPhaseResultFragmentArgs fromBundle(Bundle bundle) {
        RenrovexPhaseResultFragmentArgs renrovexPhaseResultFragmentArgs = new RenrovexPhaseResultFragmentArgs();
        // The class loader is set before reading so that the bundle can rebuild a parceled result
        // object.
        bundle.setClassLoader(RenrovexPhaseResultFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("result")) {
            // This checks the class, not the value. It throws before anything is read if
            // RenrovexPhaseResult is neither Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(RenrovexPhaseResult.class) && !Serializable.class.isAssignableFrom(RenrovexPhaseResult.class)) {
                throw new UnsupportedOperationException(RenrovexPhaseResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            RenrovexPhaseResult renrovexPhaseResult = (RenrovexPhaseResult) bundle.get("result");
            if (renrovexPhaseResult == null) {
                throw new IllegalArgumentException("Argument \"result\" is marked as non-null but was passed a null value.");
            }
            renrovexPhaseResultFragmentArgs.arguments.put("result", renrovexPhaseResult);
            return renrovexPhaseResultFragmentArgs;
        }
        // Reached only when the key is absent, because a present key either returns above or
        // throws.
        throw new IllegalArgumentException("Required argument \"result\" is missing and does not have an android:defaultValue");
    }

    public final RenrovexPhaseResult getResult() {
        return (RenrovexPhaseResult) this.arguments.get("result");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RenrovexPhaseResultFragmentArgs renrovexPhaseResultFragmentArgs = (RenrovexPhaseResultFragmentArgs) obj;
        // A map that holds the key and one that lacks it count as different even when getResult
        // returns null for both.
        if (this.arguments.containsKey("result") != renrovexPhaseResultFragmentArgs.arguments.containsKey("result")) {
            return false;
        }
        if (getResult() != null) {
            if (!getResult().equals(renrovexPhaseResultFragmentArgs.getResult())) {
                return false;
            }
        } else if (renrovexPhaseResultFragmentArgs.getResult() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This follows the 31 * 1 + hash pattern, so an args object without a result hashes to 31
        // + 0 = 31.
        return 31 + (getResult() != null ? getResult().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "RenrovexPhaseResultFragmentArgs{result=" + getResult() + "}";
    }
}
