/*
 * Navigation directions for the RenvaNex action, with two string arguments kept in a map.
 * taskScheduleId may be null, but drinkShortId must not be. getArguments copies both into a
 * Bundle, and equals and hashCode compare and combine the same pair.
 */
package app.cylelio;

import android.os.Bundle;

import com.jdecoffee.lorbarista.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class NavigateToRenvaNex implements NavDirections {
    public final HashMap arguments;

    public NavigateToRenvaNex(String taskScheduleId, String drinkShortId) {
        this.arguments = new HashMap();
        // Stored even when null, so the key is always present and getArguments always puts it,
        // possibly as a null string.
        this.arguments.put("taskScheduleId", taskScheduleId);
        // Only drinkShortId is checked, and a null here throws before the map gets that key.
        if (drinkShortId == null) {
            throw new IllegalArgumentException("Argument \"drinkShortId\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("drinkShortId", drinkShortId);
    }

    public final String getDrinkShortId() {
        return (String) this.arguments.get("drinkShortId");
    }

    public final String getTaskScheduleId() {
        return (String) this.arguments.get("taskScheduleId");
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        // Both containsKey checks pass for any constructed instance, since the constructor puts
        // both keys.
        if (this.arguments.containsKey("taskScheduleId")) {
            result.putString("taskScheduleId", (String) this.arguments.get("taskScheduleId"));
        }
        if (this.arguments.containsKey("drinkShortId")) {
            result.putString("drinkShortId", (String) this.arguments.get("drinkShortId"));
        }
        return result;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.navigateToRenvaNex;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NavigateToRenvaNex.class != obj.getClass()) {
            return false;
        }
        NavigateToRenvaNex that = (NavigateToRenvaNex) obj;
        // Key presence is compared first, then the values, with null equal only to null; the same
        // two checks repeat for drinkShortId.
        if (this.arguments.containsKey("taskScheduleId") != that.arguments.containsKey("taskScheduleId")) {
            return false;
        }
        if (getTaskScheduleId() != null) {
            String taskScheduleId = getTaskScheduleId();
            String thatTaskScheduleId = that.getTaskScheduleId();
            if (!(taskScheduleId == null ? thatTaskScheduleId == null : taskScheduleId.equals(thatTaskScheduleId))) {
                return false;
            }
        } else if (that.getTaskScheduleId() != null) {
            return false;
        }
        if (this.arguments.containsKey("drinkShortId") != that.arguments.containsKey("drinkShortId")) {
            return false;
        }
        if (getDrinkShortId() != null) {
            String drinkShortId = getDrinkShortId();
            String thatDrinkShortId = that.getDrinkShortId();
            if (!(drinkShortId == null ? thatDrinkShortId == null : drinkShortId.equals(thatDrinkShortId))) {
                return false;
            }
        } else if (that.getDrinkShortId() != null) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int i;
        int i2;
        int result = 1 * 31;
        if (getTaskScheduleId() != null) {
            i = getTaskScheduleId().hashCode();
        } else {
            i = 0;
        }
        // Null values hash to 0. With taskScheduleId null and a drinkShortId hash of 2: (31 + 0) *
        // 31 = 961, 961 + 2 = 963, 963 * 31 = 29853, then the action id is added.
        int result2 = (result + i) * 31;
        if (getDrinkShortId() != null) {
            i2 = getDrinkShortId().hashCode();
        } else {
            i2 = 0;
        }
        return ((result2 + i2) * 31) + R.id.navigateToRenvaNex;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "NavigateToRenvaNex(actionId=2131362519){taskScheduleId=" + getTaskScheduleId() + ", drinkShortId=" + getDrinkShortId() + "}";
    }
}
