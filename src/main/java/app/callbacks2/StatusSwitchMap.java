/*
 * Maps each Status constant's ordinal to a fixed case number from 1 to 4 for switches over Status.
 * Ordinals that are not mapped stay 0.
 */
package app.callbacks2;

import com.philips.cl.daconnect.iot.model.Status;

/** Ordinal lookup table used by switches over {@link Status}. */
public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$com$philips$cl$daconnect$iot$model$Status;

    static {
        int[] is = new int[Status.values().length];
        // Each assignment is guarded on its own, so a constant missing at run time is skipped and
        // leaves its slot at 0 without stopping the others.
        try {
            is[Status.FAILED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Status.DELETED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Status.ACTIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[Status.PENDING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$philips$cl$daconnect$iot$model$Status = is;
    }
}
