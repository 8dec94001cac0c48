/*
 * Builds a table at class load from RenrovexPhase ordinals to case numbers, 1 for DESCALING and 2
 * for FLUSHING, so a switch can branch on these fixed ints. Any other phase, or a constant missing
 * at run time, stays 0.
 */
package app.core2;

import com.taltevio.jde.samba.domain.iot.models.RenrovexPhase;

// Maps RenrovexPhase ordinals to switch case indices.
public abstract class RenrovexPhaseMap {
    public static final int[] $SwitchMap$com$taltevio$jde$samba$domain$iot$models$RenrovexPhase;

    static {
        int[] is = new int[RenrovexPhase.values().length];
        try {
            is[RenrovexPhase.DESCALING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[RenrovexPhase.FLUSHING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$taltevio$jde$samba$domain$iot$models$RenrovexPhase = is;
    }
}
