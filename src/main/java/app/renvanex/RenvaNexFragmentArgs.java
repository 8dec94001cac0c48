/*
 * Reads and holds the RenvaNex fragment's two navigation arguments, taskScheduleId and
 * drinkShortId. fromBundle requires both keys to be present and drinkShortId to be non-null, and
 * throws IllegalArgumentException otherwise. equals, hashCode and toString work on the same two
 * values.
 */
package app.renvanex;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class RenvaNexFragmentArgs implements NavArgs {
    /**
     * Filled only by fromBundle; an instance built directly has no keys, so both getters return
     * null.
     */
    public final HashMap arguments = new HashMap();

    public static RenvaNexFragmentArgs fromBundle(Bundle bundle) {
        RenvaNexFragmentArgs renvaNexFragmentArgs = new RenvaNexFragmentArgs();
        // The class loader is set before any read, so values unparcelled from the Bundle resolve
        // through this class's loader.
        bundle.setClassLoader(RenvaNexFragmentArgs.class.getClassLoader());
        // taskScheduleId is checked first, so a Bundle missing both keys reports taskScheduleId.
        if (bundle.containsKey("taskScheduleId")) {
            // taskScheduleId must be present as a key, but its value may be null.
            renvaNexFragmentArgs.arguments.put("taskScheduleId", bundle.getString("taskScheduleId"));
            if (bundle.containsKey("drinkShortId")) {
                String string = bundle.getString("drinkShortId");
                if (string != null) {
                    renvaNexFragmentArgs.arguments.put("drinkShortId", string);
                    return renvaNexFragmentArgs;
                }
                // The key is present but holds null; the instance built so far is discarded.
                throw new IllegalArgumentException("Argument \"drinkShortId\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Required argument \"drinkShortId\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"taskScheduleId\" is missing and does not have an android:defaultValue");
    }

    public final String getDrinkShortId() {
        return (String) this.arguments.get("drinkShortId");
    }

    public final String getTaskScheduleId() {
        return (String) this.arguments.get("taskScheduleId");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RenvaNexFragmentArgs renvaNexFragmentArgs = (RenvaNexFragmentArgs) obj;
        if (this.arguments.containsKey("taskScheduleId") != renvaNexFragmentArgs.arguments.containsKey("taskScheduleId")) {
            return false;
        }
        if (getTaskScheduleId() == null ? renvaNexFragmentArgs.getTaskScheduleId() != null : !getTaskScheduleId().equals(renvaNexFragmentArgs.getTaskScheduleId())) {
            return false;
        }
        if (this.arguments.containsKey("drinkShortId") != renvaNexFragmentArgs.arguments.containsKey("drinkShortId")) {
            return false;
        }
        return getDrinkShortId() == null ? renvaNexFragmentArgs.getDrinkShortId() == null : getDrinkShortId().equals(renvaNexFragmentArgs.getDrinkShortId());
    }

    @Override
    public final int hashCode() {
        // 31-based fold with null counting as 0: with both values null the result is (0+31)*31 =
        // 961.
        return (((getTaskScheduleId() != null ? getTaskScheduleId().hashCode() : 0) + 31) * 31) + (getDrinkShortId() != null ? getDrinkShortId().hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The output looks like RenvaNexFragmentArgs{taskScheduleId=..., drinkShortId=...}.
        StringBuilder sb = new StringBuilder("RenvaNexFragmentArgs{taskScheduleId=");
        sb.append(getTaskScheduleId());
        sb.append(", drinkShortId=");
        sb.append(getDrinkShortId());
        sb.append("}");
        return sb.toString();
    }
}
