/*
 * Holds the result fragment's navigation arguments. fromBundle validates the required "resultArgs"
 * value and stores it in a map that getResultArgs reads back; equals, hashCode and toString depend
 * on that value alone.
 */
package app.belvitec;

import android.os.Bundle;
import android.os.Parcelable;

import com.taltevio.jde.samba.ui.screens.beltevo.result.BelteVoResultArgs;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class ResultFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; with the default constructor it stays empty, and getResultArgs
     * returns null.
     */
    public final HashMap arguments = new HashMap();

    public static ResultFragmentArgs fromBundle(Bundle bundle) {
        ResultFragmentArgs resultFragmentArgs = new ResultFragmentArgs();
        // The class loader must be set before reading the value, so the bundle can unparcel the
        // app's own BelteVoResultArgs type.
        bundle.setClassLoader(ResultFragmentArgs.class.getClassLoader());
        // Checks run in order: key present, type parcelable or serializable, value non-null; each
        // failure throws before anything is stored.
        if (!bundle.containsKey("resultArgs")) {
            throw new IllegalArgumentException("Required argument \"resultArgs\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(BelteVoResultArgs.class) && !Serializable.class.isAssignableFrom(BelteVoResultArgs.class)) {
            throw new UnsupportedOperationException(BelteVoResultArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // bundle.get returns an untyped value, so a value of another type under this key fails
        // here with ClassCastException.
        BelteVoResultArgs belteVoResultArgs = (BelteVoResultArgs) bundle.get("resultArgs");
        if (belteVoResultArgs == null) {
            throw new IllegalArgumentException("Argument \"resultArgs\" is marked as non-null but was passed a null value.");
        }
        resultFragmentArgs.arguments.put("resultArgs", belteVoResultArgs);
        return resultFragmentArgs;
    }

    public final BelteVoResultArgs getResultArgs() {
        return (BelteVoResultArgs) this.arguments.get("resultArgs");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && ResultFragmentArgs.class == object.getClass()) {
            ResultFragmentArgs belteVoResultFragmentArgs = (ResultFragmentArgs) object;
            // Key presence is compared first, so a map holding null under the key differs from an
            // empty one.
            if (this.arguments.containsKey("resultArgs") != belteVoResultFragmentArgs.arguments.containsKey("resultArgs")) {
                return false;
            }
            // Values are compared with equals, and two nulls count as equal.
            if (getResultArgs() != null ? !getResultArgs().equals(belteVoResultFragmentArgs.getResultArgs()) : belteVoResultFragmentArgs.getResultArgs() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: with no value the hash is 31; with a value hashing to 5 it is 36.
        return 31 + (getResultArgs() != null ? getResultArgs().hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The label printed here differs from the class name, so search logs for
        // "BelteVoResultFragmentArgs".
        return "BelteVoResultFragmentArgs{resultArgs=" + getResultArgs() + "}";
    }
}
