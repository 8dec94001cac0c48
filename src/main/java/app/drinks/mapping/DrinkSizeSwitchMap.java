/*
 * Fills the table once at class load: RISTRETTO gets case 1, ESPRESSO 2 and LUNGO 3.
 */
package app.drinks.mapping;

import com.taltevio.jde.samba.domain.drink.models.DrinkSize;

// Maps each drink size's ordinal to the case index used by switch statements.
public abstract class DrinkSizeSwitchMap {
    public static final int[] $SwitchMap$com$taltevio$jde$samba$domain$drink$models$DrinkSize;

    static {
        // Any other size keeps 0 and so reaches a switch's default; a constant missing at run time
        // is skipped by its catch instead of failing class load.
        int[] drinkSizes = new int[DrinkSize.values().length];
        try {
            drinkSizes[DrinkSize.RISTRETTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            drinkSizes[DrinkSize.ESPRESSO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            drinkSizes[DrinkSize.LUNGO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$taltevio$jde$samba$domain$drink$models$DrinkSize = drinkSizes;
    }
}
