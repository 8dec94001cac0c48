/*
 * Saved frame for RecipeListMapper.mapList. It keeps the recipe currently being handled, the
 * source collection, a live iterator over it and the collection being built, so mapping a list can
 * stop after any element and continue with the next one.
 */
package app.drink.mapper;

import com.taltevio.jde.samba.data.remote.api.models.resources.RecipeSingleResource;

import app.coroutine.Continuation2;

import java.util.Collection;
import java.util.Iterator;

public final class RecipeSingleContinuation extends Continuation2 {
    public Object result;
    public int label;
    public RecipeListMapper owner;
    public RecipeSingleResource recipe;
    public Collection items;
    /**
     * Keeping the iterator itself, not an index, lets the walk pick up at exactly the element
     * after the one that was pending.
     */
    public Iterator iterator;
    public Collection collection;
    public final RecipeListMapper outer;

    public RecipeSingleContinuation(RecipeListMapper recipeListMapper, Continuation2 continuation) {
        super(continuation);
        outer = recipeListMapper;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        label |= Integer.MIN_VALUE;
        return outer.mapList(null, this);
    }
}
