/*
 * Maps ScheduledDrinkOption ordinals to switch case numbers: DELETE to 1, CHANGE_SETTINGS to 2 and
 * any other option to 0. NoSuchFieldError is swallowed, so a missing constant leaves its slot at
 * 0.
 */
package dashboard;

import com.taltevio.jde.samba.ui.screens.renvanex.dialogs.ScheduledDrinkOption;

public abstract class ScheduledOptionMapping {

    public static final int[] $SwitchMap$com$taltevio$jde$samba$ui$screens$renvanex$dialogs$ScheduledDrinkOption;

    static {
        int[] is = new int[ScheduledDrinkOption.values().length];
        try {
            is[ScheduledDrinkOption.DELETE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ScheduledDrinkOption.CHANGE_SETTINGS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$taltevio$jde$samba$ui$screens$renvanex$dialogs$ScheduledDrinkOption = is;
    }

}
