/*
 * Builds a table at class load from DrinkSize ordinals to case numbers: 1 for RISTRETTO and 2 for
 * ESPRESSO. Every other size, and any constant missing at run time, stays 0.
 */
package app.core2;

import com.taltevio.jde.samba.domain.drink.models.DrinkSize;

// Maps DrinkSize ordinals to switch case indices.
public abstract class DrinkSizeMap {
    public static final int[] $SwitchMap$com$taltevio$jde$samba$domain$drink$models$DrinkSize;

    static {
        int[] is = new int[DrinkSize.values().length];
        try {
            is[DrinkSize.RISTRETTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[DrinkSize.ESPRESSO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$taltevio$jde$samba$domain$drink$models$DrinkSize = is;
    }
}
