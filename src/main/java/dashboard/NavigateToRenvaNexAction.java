/*
 * Navigation action carrying a task schedule id and a drink short id, stored in a map and copied
 * into a Bundle on request. equals and hashCode compare both key presence and values, so two
 * actions with the same ids are equal.
 */
package dashboard;

import android.os.Bundle;

import com.jdecoffee.lorbarista.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class NavigateToRenvaNexAction implements NavDirections {
    /**
     * Public and mutable, so the presence checks below matter if keys are ever removed after
     * construction.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Both keys are stored even when their values are null, so getArguments then writes both,
     * possibly as null strings.
     */
    public NavigateToRenvaNexAction(String str, String str2) {
        arguments.put("taskScheduleId", str);
        arguments.put("drinkShortId", str2);
    }

    public final String getDrinkShortId() {
        return (String) this.arguments.get("drinkShortId");
    }

    public final String getTaskScheduleId() {
        return (String) this.arguments.get("taskScheduleId");
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        if (hashMap.containsKey("taskScheduleId")) {
            bundle.putString("taskScheduleId", (String) hashMap.get("taskScheduleId"));
        }
        if (hashMap.containsKey("drinkShortId")) {
            bundle.putString("drinkShortId", (String) hashMap.get("drinkShortId"));
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.navigateToRenvaNex;
    }

    /**
     * Requires the exact same class, then compares key presence and values for each id
     * null-safely.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NavigateToRenvaNexAction navigateToRenvaNexAction = (NavigateToRenvaNexAction) obj;
        HashMap hashMap = this.arguments;
        if (hashMap.containsKey("taskScheduleId") != navigateToRenvaNexAction.arguments.containsKey("taskScheduleId")) {
            return false;
        }
        if (getTaskScheduleId() != null ? !getTaskScheduleId().equals(navigateToRenvaNexAction.getTaskScheduleId()) : navigateToRenvaNexAction.getTaskScheduleId() != null) {
            return false;
        }
        if (hashMap.containsKey("drinkShortId") != navigateToRenvaNexAction.arguments.containsKey("drinkShortId")) {
            return false;
        }
        if (getDrinkShortId() != null ? !getDrinkShortId().equals(navigateToRenvaNexAction.getDrinkShortId()) : navigateToRenvaNexAction.getDrinkShortId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: with both ids null the result is ((0 + 31) * 31 + 0) * 31 = 29791, plus the
        // fixed constant.
        return (((((getTaskScheduleId() != null ? getTaskScheduleId().hashCode() : 0) + 31) * 31) + (getDrinkShortId() != null ? getDrinkShortId().hashCode() : 0)) * 31) + 2131362519;
    }

    @Override
    public final String toString() {
        return "NavigateToRenvaNex(actionId=2131362519){taskScheduleId=" + getTaskScheduleId() + ", drinkShortId=" + getDrinkShortId() + "}";
    }
}
