/*
 * Builds, once per class load, an array indexed by DrinkSize ordinal that maps RISTRETTO, ESPRESSO
 * and LUNGO to 1, 2 and 3. Every other size keeps the default 0.
 */
package drinks;

import com.taltevio.jde.samba.domain.drink.models.DrinkSize;

// Ordinal lookup table for switches over DrinkSize.
public abstract class DrinkSizeMap {
    public static final int[] $SwitchMap$com$taltevio$jde$samba$domain$drink$models$DrinkSize;

    static {
        // Sized to the current number of constants so every ordinal is a valid index.
        int[] map = new int[DrinkSize.values().length];
        // Each NoSuchFieldError is swallowed so a constant that no longer exists leaves its slot
        // at 0 rather than failing class initialization.
        try {
            map[DrinkSize.RISTRETTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[DrinkSize.ESPRESSO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[DrinkSize.LUNGO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$taltevio$jde$samba$domain$drink$models$DrinkSize = map;
    }
}
