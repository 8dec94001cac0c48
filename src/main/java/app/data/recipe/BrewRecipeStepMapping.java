/*
 * Maps each BrewRecipeStepType ordinal to a case number (HEAT_UP 1, FLOW_CONTROL_BREW 2,
 * MULTI_CYCLE_CONTROL_BREW 3) so a switch can branch on an int; any other constant stays 0.
 */
package app.data.recipe;

import com.taltevio.jde.samba.domain.recipe.models.BrewRecipeStepType;

public abstract class BrewRecipeStepMapping {
    public static final int[] $SwitchMap$com$taltevio$jde$samba$domain$recipe$models$BrewRecipeStepType;

    static {
        int[] mapping = new int[BrewRecipeStepType.values().length];
        // Each entry is guarded on its own, so a constant absent at run time throws
        // NoSuchFieldError, is skipped, and leaves the others filled.
        try {
            mapping[BrewRecipeStepType.HEAT_UP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BrewRecipeStepType.FLOW_CONTROL_BREW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BrewRecipeStepType.MULTI_CYCLE_CONTROL_BREW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$taltevio$jde$samba$domain$recipe$models$BrewRecipeStepType = mapping;
    }
}
