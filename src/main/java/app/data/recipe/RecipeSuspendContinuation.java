/*
 * Keeps the repository, a recipe, a collection and other locals of loadRecipe alive while it is
 * suspended; on resume the value lands in result2, label gets its sign bit, and loadRecipe is
 * called again with null and this object.
 */
package app.data.recipe;

import com.taltevio.jde.samba.data.remote.api.models.resources.RecipeSingleResource;

import java.util.Collection;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.suspend.BrewRecipeRepository;

// Suspension state of BrewRecipeRepository.loadRecipe.
public final class RecipeSuspendContinuation extends ContinuationImpl {
    public BrewRecipeRepository holder;
    public RecipeSingleResource recipe;
    public final BrewRecipeRepository service;
    public Object state;
    public Object value;
    public Object result;
    public int label;
    public Collection items;
    public Object result2;

    public RecipeSuspendContinuation(BrewRecipeRepository brewRecipeRepository, ContinuationImpl continuation) {
        super(continuation);
        this.service = brewRecipeRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // result2, not result, takes the value passed to invokeSuspend.
        this.result2 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.loadRecipe(null, this);
    }
}
