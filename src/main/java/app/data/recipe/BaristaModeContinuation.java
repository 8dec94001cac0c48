/*
 * Carries the locals of DrinkSettingsMapper.mapDrinkSettings across a suspension; on resume it
 * stores the value and calls mapDrinkSettings again with null and this object.
 */
package app.data.recipe;

import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BaristaModeContinuation extends ContinuationImpl {
    public Object holder;
    public Object input;
    public final DrinkSettingsMapper service;
    public BaristaMode mode;
    public Object result;
    public int label;

    public BaristaModeContinuation(DrinkSettingsMapper drinkSettingsMapper, ContinuationImpl continuation) {
        super(continuation);
        this.service = drinkSettingsMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Or-ing in the sign bit marks a resume and leaves label's lower bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.service.mapDrinkSettings(null, this);
    }
}
