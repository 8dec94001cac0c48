package app.renrovex;

import com.taltevio.jde.samba.domain.iot.models.RenrovexPhase;

/**
 * Case lookup for RenrovexPhase switches: DESCALING is 1 and FLUSHING is 2, and every other ordinal
 * maps to 0.
 */
public abstract class RenrovexPhaseOrdinalMap {
    public static final int[] $SwitchMap$com$taltevio$jde$samba$domain$iot$models$RenrovexPhase;

    static {
        // Sized from values() at class load, so phases added later fall through to the default
        // case.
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
