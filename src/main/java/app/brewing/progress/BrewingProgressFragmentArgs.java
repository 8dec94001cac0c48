/*
 * Typed holder for the brewing progress screen's single navigation argument, read from a Bundle
 * under the key brewingArgs and kept in a map. fromBundle fills the map; a plain new instance
 * stays empty and equals only another empty one, not one holding a null value.
 */
package app.brewing.progress;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class BrewingProgressFragmentArgs implements NavArgs {
    public final HashMap values = new HashMap();

    public static BrewingProgressFragmentArgs fromBundle(Bundle bundle) {
        BrewingProgressFragmentArgs __result = new BrewingProgressFragmentArgs();
        // Setting the class loader lets the bundle rebuild BrewingArgs when it unparcels its
        // contents.
        bundle.setClassLoader(BrewingProgressFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("brewingArgs")) {
            BrewingArgs brewingArgs = null;
            // The test is on the class, not the value, so it gives the same answer on every call;
            // a stored null passes and is kept as null.
            if (Parcelable.class.isAssignableFrom(BrewingArgs.class) || Serializable.class.isAssignableFrom(BrewingArgs.class)) {
                brewingArgs = (BrewingArgs) bundle.get("brewingArgs");
            } else {
                throw new UnsupportedOperationException(BrewingArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.values.put("brewingArgs", brewingArgs);
            return __result;
        }
        // Reached only when the key is absent; a key present with a null value is accepted above.
        throw new IllegalArgumentException("Required argument \"brewingArgs\" is missing and does not have an android:defaultValue");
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
        BrewingProgressFragmentArgs that = (BrewingProgressFragmentArgs) object;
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
        // Example: with null args the hash is 31 + 0 = 31.
        return 31 + (getBrewingArgs() != null ? getBrewingArgs().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "BrewingProgressFragmentArgs{brewingArgs=" + getBrewingArgs() + "}";
    }
}
