/*
 * Navigation directions for the success-screen action, carrying a scheduled date-time, a reminder
 * date-time and a drink name. The constructor fills a map. getArguments copies whichever keys are
 * present into a Bundle. equals, hashCode and toString compare or print the same three values
 * together with the action id.
 */
package app.renvanex;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.jdecoffee.lorbarista.R;

import java.util.HashMap;

public final class NavigateToSuccessScreenArgs implements NavDirections {
    /**
     * The constructor puts all three keys, so containsKey holds for each of them on any instance
     * it returns.
     */
    public final HashMap arguments;

    public NavigateToSuccessScreenArgs(String scheduledDateTime, String reminderDateTime, String drinkName) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // The two date-time values are stored as given, null included; only drinkName is checked.
        hashMap.put("scheduledDateTime", scheduledDateTime);
        hashMap.put("reminderDateTime", reminderDateTime);
        if (drinkName != null) {
            this.arguments.put("drinkName", drinkName);
        } else {
            // A null drinkName throws IllegalArgumentException, so no instance with a null drink
            // name comes from this constructor.
            throw new IllegalArgumentException("Argument \"drinkName\" is marked as non-null but was passed a null value.");
        }
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Each key is copied only if it is present; a present key holding null is written to the
        // Bundle as a null string.
        if (this.arguments.containsKey("scheduledDateTime")) {
            bundle.putString("scheduledDateTime", (String) this.arguments.get("scheduledDateTime"));
        }
        if (this.arguments.containsKey("reminderDateTime")) {
            bundle.putString("reminderDateTime", (String) this.arguments.get("reminderDateTime"));
        }
        if (this.arguments.containsKey("drinkName")) {
            bundle.putString("drinkName", (String) this.arguments.get("drinkName"));
        }
        return bundle;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        // The fixed resource id of the navigateToSuccessScreen action; it also feeds equals,
        // hashCode and toString.
        return R.id.navigateToSuccessScreen;
    }

    public final String getDrinkName() {
        return (String) this.arguments.get("drinkName");
    }

    public final String getReminderDateTime() {
        return (String) this.arguments.get("reminderDateTime");
    }

    public final String getScheduledDateTime() {
        return (String) this.arguments.get("scheduledDateTime");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NavigateToSuccessScreenArgs navigateToSuccessScreenArgs = (NavigateToSuccessScreenArgs) obj;
        // Presence is compared before value, so a missing key and a key mapped to null count as
        // different.
        if (this.arguments.containsKey("scheduledDateTime") != navigateToSuccessScreenArgs.arguments.containsKey("scheduledDateTime")) {
            return false;
        }
        if (getScheduledDateTime() == null ? navigateToSuccessScreenArgs.getScheduledDateTime() != null : !getScheduledDateTime().equals(navigateToSuccessScreenArgs.getScheduledDateTime())) {
            return false;
        }
        if (this.arguments.containsKey("reminderDateTime") != navigateToSuccessScreenArgs.arguments.containsKey("reminderDateTime")) {
            return false;
        }
        if (getReminderDateTime() == null ? navigateToSuccessScreenArgs.getReminderDateTime() != null : !getReminderDateTime().equals(navigateToSuccessScreenArgs.getReminderDateTime())) {
            return false;
        }
        if (this.arguments.containsKey("drinkName") != navigateToSuccessScreenArgs.arguments.containsKey("drinkName")) {
            return false;
        }
        // The test is inverted compared with the earlier ones: equal drink names go on to the
        // action-id check, and any mismatch returns false.
        if (getDrinkName() == null ? navigateToSuccessScreenArgs.getDrinkName() == null : getDrinkName().equals(navigateToSuccessScreenArgs.getDrinkName())) {
            return getActionId() == navigateToSuccessScreenArgs.getActionId();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts at 31 plus the first hash, then folds in each later value as h*31+x, with null
        // counting as 0 and int overflow wrapping. With all three values null: 31*31=961,
        // 961*31=29791, 29791*31=923521, plus the action id.
        return (((((((getScheduledDateTime() != null ? getScheduledDateTime().hashCode() : 0) + 31) * 31) + (getReminderDateTime() != null ? getReminderDateTime().hashCode() : 0)) * 31) + (getDrinkName() != null ? getDrinkName().hashCode() : 0)) * 31) + getActionId();
    }

    @Override
    public final String toString() {
        // The output looks like NavigateToSuccessScreen(actionId=N){scheduledDateTime=...,
        // reminderDateTime=..., drinkName=...}, and null values print as "null".
        StringBuilder sb = new StringBuilder("NavigateToSuccessScreen(actionId=");
        sb.append(getActionId());
        sb.append("){scheduledDateTime=");
        sb.append(getScheduledDateTime());
        sb.append(", reminderDateTime=");
        sb.append(getReminderDateTime());
        sb.append(", drinkName=");
        sb.append(getDrinkName());
        sb.append("}");
        return sb.toString();
    }
}
