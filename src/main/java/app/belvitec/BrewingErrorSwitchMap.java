/*
 * Lookup from a BrewingErrorType ordinal to a case number, 1 or 2, used when switching on the
 * enum.
 */
package app.belvitec;

import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingErrorType;

// Maps BrewingErrorType ordinals to switch case labels.
public abstract class BrewingErrorSwitchMap {
    public static final int[] $SwitchMap$com$taltevio$jde$samba$ui$screens$brewingflow$BrewingErrorType;

    static {
        // Sized by the enum's runtime constant count, so unset slots stay 0; each try block
        // isolates one missing constant.
        int[] is = new int[BrewingErrorType.values().length];
        try {
            is[BrewingErrorType.MACHINE_UPDATE_IN_PROGRESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[BrewingErrorType.MACHINE_ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$taltevio$jde$samba$ui$screens$brewingflow$BrewingErrorType = is;
    }
}
