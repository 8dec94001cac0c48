/*
 * Switch lookup for DescaleStatus: DESCALING_IN_PROGRESS maps to 1, WAITING_FOR_FLUSHING to 2,
 * IDLE to 3, and any other status to 0. A constant missing at run time is skipped through
 * NoSuchFieldError.
 */
package app.renrovex;

import status.DescaleStatus;

public abstract class RenrovexStatusIndexMap {
    public static final int[] $SwitchMap$status$DescaleStatus;

    static {
        int[] iArr = new int[DescaleStatus.values().length];
        try {
            iArr[DescaleStatus.DESCALING_IN_PROGRESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[DescaleStatus.WAITING_FOR_FLUSHING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[DescaleStatus.IDLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$status$DescaleStatus = iArr;
    }
}
