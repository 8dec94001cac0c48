/*
 * Fills five static tables at class load, one each for account settings results, button settings
 * flows, brewing results, and the two Renrovex enums. Each table is sized by its enum's constant
 * count at run time, starts at 0, and gives consecutive numbers from 1 in the order listed. A
 * constant that is absent at run time throws NoSuchFieldError, which its own try catches, so that
 * entry stays 0 and the rest of the table is still built.
 */
package app.drinks.mapping;

import com.taltevio.jde.samba.domain.iot.models.RenrovexPhase;
import com.taltevio.jde.samba.ui.screens.brewingflow.result.BrewingResult;
import com.taltevio.jde.samba.ui.screens.cylelio.changemachinebuttonsuccess.BrewingButtonSettingsSuccessFlow;
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.result.AccountSettingsResult;
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.result.RenrovexPhaseResult;

// Maps each enum constant's ordinal to the case index used by switch statements.
public abstract class ResultEnumSwitchMap {
    public static final int[] $SwitchMap$com$taltevio$jde$samba$ui$screens$settings$accountsettings$result$AccountSettingsResult;
    public static final int[] $SwitchMap$com$taltevio$jde$samba$ui$screens$cylelio$changemachinebuttonsuccess$BrewingButtonSettingsSuccessFlow;
    public static final int[] $SwitchMap$com$taltevio$jde$samba$ui$screens$brewingflow$result$BrewingResult;
    public static final int[] $SwitchMap$com$taltevio$jde$samba$ui$screens$settings$ralvitec$renrovex$progress$result$RenrovexPhaseResult;
    public static final int[] $SwitchMap$com$taltevio$jde$samba$domain$iot$models$RenrovexPhase;

    static {
        // Example: LOGOUT_SUCCESSFUL maps to 4 whatever its ordinal, so a switch keeps fixed case
        // numbers even if the enum's order changes.
        int[] accountSettingsResults = new int[AccountSettingsResult.values().length];
        try {
            accountSettingsResults[AccountSettingsResult.ACCOUNT_DELETION_SUCCESSFUL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            accountSettingsResults[AccountSettingsResult.MEMBER_PROFILE_REMOVAL_SUCCESSFUL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            accountSettingsResults[AccountSettingsResult.PROFILE_DELETION_SUCCESSFUL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            accountSettingsResults[AccountSettingsResult.LOGOUT_SUCCESSFUL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$taltevio$jde$samba$ui$screens$settings$accountsettings$result$AccountSettingsResult = accountSettingsResults;
        // SETTINGS_CHANGED is case 1 and SETTINGS_REVERTED case 2; any further flow constant stays
        // 0.
        int[] buttonSettingsFlows = new int[BrewingButtonSettingsSuccessFlow.values().length];
        try {
            buttonSettingsFlows[BrewingButtonSettingsSuccessFlow.SETTINGS_CHANGED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            buttonSettingsFlows[BrewingButtonSettingsSuccessFlow.SETTINGS_REVERTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$taltevio$jde$samba$ui$screens$cylelio$changemachinebuttonsuccess$BrewingButtonSettingsSuccessFlow = buttonSettingsFlows;
        // Only SUCCESS and CANCELED get cases, 1 and 2; a switch over a BrewingResult holding
        // another constant takes its default.
        int[] brewingResults = new int[BrewingResult.values().length];
        try {
            brewingResults[BrewingResult.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            brewingResults[BrewingResult.CANCELED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$taltevio$jde$samba$ui$screens$brewingflow$result$BrewingResult = brewingResults;
        // RenrovexPhaseResult has four results, success and cancel for each of the two phases.
        int[] renrovexPhaseResults = new int[RenrovexPhaseResult.values().length];
        // Descaling results take 1 and 2 and flushing results take 3 and 4, so the case numbers
        // group results by phase.
        try {
            renrovexPhaseResults[RenrovexPhaseResult.DESCALING_SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            renrovexPhaseResults[RenrovexPhaseResult.DESCALING_CANCELED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            renrovexPhaseResults[RenrovexPhaseResult.FLUSHING_SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            renrovexPhaseResults[RenrovexPhaseResult.FLUSHING_CANCELED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$taltevio$jde$samba$ui$screens$settings$ralvitec$renrovex$progress$result$RenrovexPhaseResult = renrovexPhaseResults;
        // Two phases here, so a switch over RenrovexPhase has cases 1 and 2 and a 0 entry hits its
        // default.
        int[] renrovexPhases = new int[RenrovexPhase.values().length];
        try {
            renrovexPhases[RenrovexPhase.DESCALING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            renrovexPhases[RenrovexPhase.FLUSHING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // As with the other four tables, the array is completely filled before it is assigned to
        // its static field.
        $SwitchMap$com$taltevio$jde$samba$domain$iot$models$RenrovexPhase = renrovexPhases;
    }
}
