package app.renrovex;

import com.taltevio.jde.samba.domain.iot.models.RenrovexPhase;

/**
 * Another RenrovexPhase case table with the same numbering: DESCALING is 1, FLUSHING is 2, and
 * other ordinals map to 0.
 */
public abstract class RenrovexPhaseSwitchMap {
    public static final int[] $SwitchMap$com$taltevio$jde$samba$domain$iot$models$RenrovexPhase;

    static {
        // Each entry is wrapped on its own, so one missing constant does not stop the others from
        // being mapped.
        int[] iArr = new int[RenrovexPhase.values().length];
        try {
            iArr[RenrovexPhase.DESCALING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[RenrovexPhase.FLUSHING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$taltevio$jde$samba$domain$iot$models$RenrovexPhase = iArr;
    }
}
