/*
 * Builds a lookup from DrinkSize ordinal to a case number: RISTRETTO gives 1, ESPRESSO gives 2,
 * and every other size stays 0.
 */
package app.barista;

import com.taltevio.jde.samba.domain.drink.models.DrinkSize;

public abstract class BaristaModeDetailsUtils {
    public static final int[] $SwitchMap$com$taltevio$jde$samba$domain$drink$models$DrinkSize;

    static {
        int[] mapping = new int[DrinkSize.values().length];
        // A missing constant leaves only its own slot at 0.
        try {
            mapping[DrinkSize.RISTRETTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DrinkSize.ESPRESSO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$taltevio$jde$samba$domain$drink$models$DrinkSize = mapping;
    }
}
