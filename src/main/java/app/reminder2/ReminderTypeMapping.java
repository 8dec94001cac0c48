/*
 * Lookup table from ReminderType ordinal to a switch value: QUIZ maps to 1, every other constant
 * to 0.
 */
package app.reminder2;

import com.taltevio.jde.samba.domain.reminders.models.ReminderType;

public abstract class ReminderTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ReminderType.values().length];
        // If QUIZ is absent at runtime, the NoSuchFieldError is swallowed and its slot stays 0.
        try {
            mapping[ReminderType.QUIZ.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
