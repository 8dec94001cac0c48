/*
 * Maps DrinkSize ordinals to switch case numbers: RISTRETTO to 1, ESPRESSO to 2 and LUNGO to 3,
 * while any other constant keeps the default 0.
 */
package app.brew;

import com.taltevio.jde.samba.domain.drink.models.DrinkSize;

public abstract class DrinkSizeSwitchMap {
    public static final int[] $SwitchMap$com$taltevio$jde$samba$domain$drink$models$DrinkSize;

    static {
        int[] mapping = new int[DrinkSize.values().length];
        // Each entry has its own try, so a constant that is missing at run time leaves only its
        // own slot at 0 and the remaining entries are still filled.
        try {
            mapping[DrinkSize.RISTRETTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DrinkSize.ESPRESSO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DrinkSize.LUNGO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$taltevio$jde$samba$domain$drink$models$DrinkSize = mapping;
    }
}
