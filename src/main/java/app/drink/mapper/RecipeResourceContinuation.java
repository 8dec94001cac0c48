/*
 * Holds the locals of RecipeResourceMapper.mapRecipe, with a name/value pair among them, so that
 * mapRecipe can continue from the stored label once this object is resumed with a result.
 */
package app.drink.mapper;

import app.coroutine.Continuation2;

public final class RecipeResourceContinuation extends Continuation2 {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public String name;
    public Object value;
    public int label;
    public final RecipeResourceMapper outer;
    public Object result;

    public RecipeResourceContinuation(RecipeResourceMapper recipeResourceMapper, Continuation2 completion) {
        super(completion);
        this.outer = recipeResourceMapper;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Or-ing in the sign bit keeps the stored step number intact.
        this.label |= Integer.MIN_VALUE;
        return this.outer.mapRecipe(null, this);
    }
}
