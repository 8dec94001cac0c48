/*
 * Builds a table once, when the class loads, indexed by DrinkSize ordinal: RISTRETTO gives 1,
 * ESPRESSO gives 2, and every other size gives 0.
 */
package app.brew2;

import com.taltevio.jde.samba.domain.drink.models.DrinkSize;

// Maps DrinkSize ordinals to switch case labels.
public abstract class DrinkSizeOrdinals {
    public static final int[] $SwitchMap$com$taltevio$jde$samba$domain$drink$models$DrinkSize;

    static {
        int[] is = new int[DrinkSize.values().length];
        // If a constant is absent at run time, NoSuchFieldError is thrown and caught here, so only
        // that slot stays 0.
        try {
            is[DrinkSize.RISTRETTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[DrinkSize.ESPRESSO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$taltevio$jde$samba$domain$drink$models$DrinkSize = is;
    }
}
