/*
 * Navigation directions for the BelteVo action, with arguments kept in a map. The constructor
 * requires and stores drinkIdLink, while isEditing is read from the map by key. getArguments turns
 * the map into a Bundle, and equals, hashCode and toString are built from the same two arguments.
 */
package app.cylelio;

import android.os.Bundle;

import com.jdecoffee.lorbarista.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class NavigateToBelteVo implements NavDirections {
    public final HashMap arguments;

    public NavigateToBelteVo(String drinkIdLink) {
        this.arguments = new HashMap();
        // Rejects null before anything is stored, so getArguments always has a drinkIdLink to put.
        if (drinkIdLink == null) {
            throw new IllegalArgumentException("Argument \"drinkIdLink\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("drinkIdLink", drinkIdLink);
    }

    public final String getDrinkIdLink() {
        return (String) this.arguments.get("drinkIdLink");
    }

    public final boolean isEditing() {
        return ((Boolean) this.arguments.get("isEditing")).booleanValue();
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        if (this.arguments.containsKey("drinkIdLink")) {
            result.putString("drinkIdLink", (String) this.arguments.get("drinkIdLink"));
        }
        if (this.arguments.containsKey("isEditing")) {
            result.putBoolean("isEditing", ((Boolean) this.arguments.get("isEditing")).booleanValue());
        } else {
            // When isEditing was never set, the Bundle still gets false, so the destination always
            // finds that key.
            result.putBoolean("isEditing", false);
        }
        return result;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.navigateToBelteVo;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NavigateToBelteVo.class != obj.getClass()) {
            return false;
        }
        NavigateToBelteVo that = (NavigateToBelteVo) obj;
        // Two instances are equal only if both have or both lack each key and the stored values
        // match, with null matching only null.
        if (this.arguments.containsKey("drinkIdLink") != that.arguments.containsKey("drinkIdLink")) {
            return false;
        }
        if (getDrinkIdLink() != null) {
            String drinkIdLink = getDrinkIdLink();
            String thatDrinkIdLink = that.getDrinkIdLink();
            if (!(drinkIdLink == null ? thatDrinkIdLink == null : drinkIdLink.equals(thatDrinkIdLink))) {
                return false;
            }
        } else if (that.getDrinkIdLink() != null) {
            return false;
        }
        if (this.arguments.containsKey("isEditing") != that.arguments.containsKey("isEditing")) {
            return false;
        }
        return isEditing() == that.isEditing();
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int i;
        int result = 1 * 31;
        if (getDrinkIdLink() != null) {
            i = getDrinkIdLink().hashCode();
        } else {
            i = 0;
        }
        // Each step multiplies by 31. For a drinkIdLink hash of 1 and isEditing false: (31 + 1) *
        // 31 = 992, then 992 * 31 = 30752, plus the action id.
        return (((isEditing() ? 1 : 0) + ((result + i) * 31)) * 31) + R.id.navigateToBelteVo;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "NavigateToBelteVo(actionId=2131362516){drinkIdLink=" + getDrinkIdLink() + ", isEditing=" + isEditing() + "}";
    }
}
