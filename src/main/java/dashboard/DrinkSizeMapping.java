/*
 * Maps DrinkSize ordinals to switch case numbers: RISTRETTO to 1, ESPRESSO to 2 and any other size
 * to 0. NoSuchFieldError is ignored, so a missing constant leaves its slot at 0.
 */
package dashboard;

import com.taltevio.jde.samba.domain.drink.models.DrinkSize;

public abstract class DrinkSizeMapping {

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
