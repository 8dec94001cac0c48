/*
 * Navigation directions that carry one RenrovexPhaseResult under the key "result" for the action
 * R.id.navigateToRenrovexPhaseResult. The constructor stores the value in a map and getResult
 * reads it back. getArguments copies it into a Bundle, preferring Parcelable and falling back to
 * Serializable. equals, hashCode and toString depend only on the stored result, because the action
 * id is fixed.
 */
package app.renrovex;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.result.RenrovexPhaseResult;
import com.jdecoffee.lorbarista.R;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation directions to the renrovex result screen; "result" is always set because the
 * constructor rejects null.
 */
public final class ActionNavigateToRenrovexPhaseResult implements NavDirections {

    /**
     * Raw map keyed by argument name. Within this class only the constructor writes to it, under
     * "result".
     */
    public final HashMap arguments = new HashMap();

    public ActionNavigateToRenrovexPhaseResult(RenrovexPhaseResult renrovexPhaseResult) {
        if (renrovexPhaseResult != null) {
            arguments.put("result", renrovexPhaseResult);
            return;
        }
        throw new IllegalArgumentException("Argument \"result\" is marked as non-null but was passed a null value.");
    }

    
    public final RenrovexPhaseResult getResult() {
        return (RenrovexPhaseResult) arguments.get("result");
    }

    @Override
    public final int getActionId() {
        return R.id.navigateToRenrovexPhaseResult;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (arguments.containsKey("result")) {
            RenrovexPhaseResult renrovexPhaseResult = (RenrovexPhaseResult) arguments.get("result");
            // The test is on the declared class, not the value. A Parcelable class, or a null
            // value, goes in with putParcelable. Otherwise Serializable is tried, and any other
            // type throws.
            if (!Parcelable.class.isAssignableFrom(RenrovexPhaseResult.class) && renrovexPhaseResult != null) {
                if (Serializable.class.isAssignableFrom(RenrovexPhaseResult.class)) {
                    bundle.putSerializable("result", (Serializable) Serializable.class.cast(renrovexPhaseResult));
                } else {
                    throw new UnsupportedOperationException(RenrovexPhaseResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("result", (Parcelable) Parcelable.class.cast(renrovexPhaseResult));
            }
        }
        return bundle;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ActionNavigateToRenrovexPhaseResult.class != object.getClass()) {
            return false;
        }
        ActionNavigateToRenrovexPhaseResult actionNavigateToRenrovexPhaseResult = (ActionNavigateToRenrovexPhaseResult) object;
        // A map holding the key must only equal another map that also holds it, before the values
        // are compared.
        if (arguments.containsKey("result") != actionNavigateToRenrovexPhaseResult.arguments.containsKey("result")) {
            return false;
        }
        return getResult() == null ? actionNavigateToRenrovexPhaseResult.getResult() == null : getResult().equals(actionNavigateToRenrovexPhaseResult.getResult());
    }

    @Override
    public final int hashCode() {
        // Combines the result's hash with the fixed action constant that toString also prints. A
        // null result contributes 0, giving (31 + 0) * 31 + constant.
        return ((31 + (getResult() != null ? getResult().hashCode() : 0)) * 31) + 2131362513;
    }

    @Override
    public final String toString() {
        return "NavigateToRenrovexPhaseResult(actionId=2131362513){result=" + getResult() + "}";
    }
}
