/*
 * Builds two lookup tables when the class loads, one indexed by BrewingErrorType ordinal and one
 * by DrinkSize ordinal. Each entry holds the case number that a switch on that enum uses, and
 * constants that no case names stay 0.
 */
package app.cylelio;

import com.taltevio.jde.samba.domain.drink.models.DrinkSize;
import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingErrorType;

// Maps enum ordinals to switch case labels.
public abstract class BrewingSwitchMaps {
    public static final int[] $SwitchMap$com$taltevio$jde$samba$ui$screens$brewingflow$BrewingErrorType;
    public static final int[] $SwitchMap$com$taltevio$jde$samba$domain$drink$models$DrinkSize;

    static {
        int[] is = new int[BrewingErrorType.values().length];
        // Each entry sits in its own try block, so a constant absent at run time only leaves its
        // slot 0 instead of failing class initialization.
        try {
            is[BrewingErrorType.MACHINE_UPDATE_IN_PROGRESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[BrewingErrorType.MACHINE_ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$taltevio$jde$samba$ui$screens$brewingflow$BrewingErrorType = is;
        // Example: LUNGO maps to 3 in this table, while the table in DrinkSizeOrdinals has no
        // LUNGO entry and leaves it at 0.
        int[] is1 = new int[DrinkSize.values().length];
        try {
            is1[DrinkSize.RISTRETTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[DrinkSize.ESPRESSO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[DrinkSize.LUNGO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$taltevio$jde$samba$domain$drink$models$DrinkSize = is1;
    }
}
