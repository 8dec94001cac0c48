/*
 * Navigation directions to the language-selection destination, with one Boolean argument,
 * isEditing, held in a raw map. getArguments copies the map into a Bundle. equals, hashCode and
 * toString all read the value through getIsEditing.
 */
package app.navigation;

import android.os.Bundle;

import com.jdecoffee.lorbarista.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class NavigateToLanguageSelectionArgs implements NavDirections {
    /**
     * Starts empty, and nothing in this class adds to it.
     */
    public final HashMap arguments = new HashMap();

    public final boolean getIsEditing() {
        // Unboxes the stored Boolean, so the key must be present with a non-null value.
        return (Boolean) this.arguments.get("isEditing");
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        if (hashMap.containsKey("isEditing")) {
            bundle.putBoolean("isEditing", (Boolean) hashMap.get("isEditing"));
        } else {
            // An absent key is written to the Bundle as false rather than left out.
            bundle.putBoolean("isEditing", false);
        }
        return bundle;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.navigateToLanguageSelectionFragment;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && NavigateToLanguageSelectionArgs.class == obj.getClass()) {
            NavigateToLanguageSelectionArgs navigateToLanguageSelectionArgs = (NavigateToLanguageSelectionArgs) obj;
            HashMap hashMap = this.arguments;
            // Two instances are equal only if both have or both lack the key and their isEditing
            // values match.
            if (hashMap.containsKey("isEditing") != navigateToLanguageSelectionArgs.arguments.containsKey("isEditing")) {
                return false;
            }
            if (getIsEditing() != navigateToLanguageSelectionArgs.getIsEditing()) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int editingBit;
        int hash = 31;
        if (getIsEditing()) {
            editingBit = 1;
        } else {
            editingBit = 0;
        }
        int result = editingBit + hash;
        int actionId = R.id.navigateToLanguageSelectionFragment;
        // With isEditing true: 1 + 31 = 32, and 32 * 31 = 992, plus the action id; with false the
        // result is 961 plus the action id.
        return (result * 31) + actionId;
    }

    public final String toString() {
        int actionId = R.id.navigateToLanguageSelectionFragment;
        // Produces text such as
        // NavigateToLanguageSelectionFragment(actionId=<id>){isEditing=true}.
        StringBuilder sb = new StringBuilder("NavigateToLanguageSelectionFragment(actionId=");
        sb.append(actionId);
        sb.append("){isEditing=");
        sb.append(getIsEditing());
        sb.append("}");
        return sb.toString();
    }
}
