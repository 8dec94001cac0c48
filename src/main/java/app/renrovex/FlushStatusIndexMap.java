package app.renrovex;

import status.DescaleStatus;

/**
 * Case lookup for the flushing-stage switch: FLUSHING_IN_PROGRESS is 1, ACTION_REQUIRED is 2, IDLE
 * is 3, WAITING_FOR_FLUSHING is 4.
 */
public abstract class FlushStatusIndexMap {
    public static final int[] $SwitchMap$status$DescaleStatus;

    static {
        // Its numbering is independent of RenrovexStatusIndexMap; the same status can have a
        // different case number in each table.
        int[] iArr = new int[DescaleStatus.values().length];
        try {
            iArr[DescaleStatus.FLUSHING_IN_PROGRESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[DescaleStatus.ACTION_REQUIRED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[DescaleStatus.IDLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[DescaleStatus.WAITING_FOR_FLUSHING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$status$DescaleStatus = iArr;
    }
}
