package app.renrovex;

import com.taltevio.jde.samba.domain.iot.models.RenrovexPhase;

/**
 * Maps each renrovex phase ordinal to a small case number so a switch over the enum stays stable if
 * constants are reordered.
 */
public abstract class RenrovexPhaseIndexMap {
    public static final int[] $SwitchMap$com$taltevio$jde$samba$domain$iot$models$RenrovexPhase;

    static {
        // Unlisted ordinals stay 0, which a switch treats as its default branch.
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
