/*
 * Holds the three string arguments of the schedule success screen in a map: scheduledDateTime,
 * reminderDateTime and drinkName. fromBundle checks them and copies them from a navigation Bundle,
 * throwing IllegalArgumentException at the first rule broken. The getters, equals, hashCode and
 * toString all read back from that map.
 */
package app.schedule2;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class ScheduleSuccessFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static ScheduleSuccessFragmentArgs fromBundle(Bundle bundle) {
        ScheduleSuccessFragmentArgs scheduleSuccessFragmentArgs = new ScheduleSuccessFragmentArgs();
        bundle.setClassLoader(ScheduleSuccessFragmentArgs.class.getClassLoader());
        // Checks run in the order scheduledDateTime, reminderDateTime, drinkName. The first absent
        // key, or a null value in a non-null argument, throws and stops the remaining checks.
        if (!bundle.containsKey("scheduledDateTime")) {
            throw new IllegalArgumentException("Required argument \"scheduledDateTime\" is missing and does not have an android:defaultValue");
        } else if (bundle.getString("scheduledDateTime") != null) {
            // The object is returned only at the end, so after any throw the partly filled object
            // is discarded.
            scheduleSuccessFragmentArgs.arguments.put("scheduledDateTime", bundle.getString("scheduledDateTime"));
            // The key is required but its value is not checked. A Bundle that maps
            // reminderDateTime to null passes, and getReminderDateTime then returns null.
            if (!bundle.containsKey("reminderDateTime")) {
                throw new IllegalArgumentException("Required argument \"reminderDateTime\" is missing and does not have an android:defaultValue");
            }
            scheduleSuccessFragmentArgs.arguments.put("reminderDateTime", bundle.getString("reminderDateTime"));
            if (!bundle.containsKey("drinkName")) {
                throw new IllegalArgumentException("Required argument \"drinkName\" is missing and does not have an android:defaultValue");
            } else if (bundle.getString("drinkName") != null) {
                scheduleSuccessFragmentArgs.arguments.put("drinkName", bundle.getString("drinkName"));
                return scheduleSuccessFragmentArgs;
            } else {
                throw new IllegalArgumentException("Argument \"drinkName\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Argument \"scheduledDateTime\" is marked as non-null but was passed a null value.");
        }
    }

    /**
     * Each getter casts the map value to String and returns null for an absent key.
     */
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
        ScheduleSuccessFragmentArgs scheduleSuccessFragmentArgs = (ScheduleSuccessFragmentArgs) obj;
        // Each argument is compared first for presence in both maps, then for value, with null
        // equal only to null. Any mismatch returns false at once.
        if (this.arguments.containsKey("scheduledDateTime") != scheduleSuccessFragmentArgs.arguments.containsKey("scheduledDateTime")) {
            return false;
        }
        if (getScheduledDateTime() == null ? scheduleSuccessFragmentArgs.getScheduledDateTime() != null : !getScheduledDateTime().equals(scheduleSuccessFragmentArgs.getScheduledDateTime())) {
            return false;
        }
        if (this.arguments.containsKey("reminderDateTime") != scheduleSuccessFragmentArgs.arguments.containsKey("reminderDateTime")) {
            return false;
        }
        if (getReminderDateTime() == null ? scheduleSuccessFragmentArgs.getReminderDateTime() != null : !getReminderDateTime().equals(scheduleSuccessFragmentArgs.getReminderDateTime())) {
            return false;
        }
        if (this.arguments.containsKey("drinkName") != scheduleSuccessFragmentArgs.arguments.containsKey("drinkName")) {
            return false;
        }
        if (getDrinkName() == null ? scheduleSuccessFragmentArgs.getDrinkName() == null : getDrinkName().equals(scheduleSuccessFragmentArgs.getDrinkName())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        int i2;
        if (getScheduledDateTime() != null) {
            i = getScheduledDateTime().hashCode();
        } else {
            i = 0;
        }
        // Combines the three hashes as ((s + 31) * 31 + r) * 31 + d, counting null as 0. With all
        // three null this gives 961 * 31 = 29791, and int overflow simply wraps.
        int i3 = (i + 31) * 31;
        if (getReminderDateTime() != null) {
            i2 = getReminderDateTime().hashCode();
        } else {
            i2 = 0;
        }
        int i4 = (i3 + i2) * 31;
        if (getDrinkName() != null) {
            i4 += getDrinkName().hashCode();
        }
        return i4;
    }

    @Override
    public final String toString() {
        // Absent or null arguments print as null.
        return "ScheduleSuccessFragmentArgs{scheduledDateTime=" + getScheduledDateTime() + ", reminderDateTime=" + getReminderDateTime() + ", drinkName=" + getDrinkName() + "}";
    }
}
