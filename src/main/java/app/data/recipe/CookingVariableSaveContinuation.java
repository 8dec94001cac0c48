package app.data.recipe;

import com.taltevio.jde.samba.data.remote.api.models.resources.CookingVariableSingleResource;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for RecipeStepMapper.map, resumed through invokeSuspend.
 */
public final class CookingVariableSaveContinuation extends ContinuationImpl {
    public CookingVariableSingleResource variable;
    public final RecipeStepMapper service;
    public int label;
    public Object result2;

    public CookingVariableSaveContinuation(RecipeStepMapper recipeStepMapper, ContinuationImpl continuation) {
        super(continuation);
        this.service = recipeStepMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result2 = obj;
        // Setting the sign bit tells map it is being resumed, not called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.service.map(null, this);
    }
}
