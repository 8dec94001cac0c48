package app.brew;

import java.util.Collection;
import java.util.Iterator;

import app.net.http.ApiService;

import app.proto.RecipeStepsBuilder;

import coroutines.Continuation2;

/**
 * Holds the suspended state of ApiService.mapRecipeSteps while it walks a collection of recipe
 * steps. The iterator, the current item and the output collection survive each suspension, and
 * invokeSuspend re-enters mapRecipeSteps with this object.
 */
public final class CollectionContinuation extends Continuation2 {
    public ApiService source;
    public Collection collection;
    public Iterator iterator;
    public RecipeStepsBuilder item;
    public Collection items;
    public Object result;
    public int labelBits;
    public final ApiService repository;

    public CollectionContinuation(ApiService repository, Continuation2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Keeps the delivered value for the re-entered mapRecipeSteps to read.
        this.result = result;
        // the sign bit marks the continuation as being resumed
        this.labelBits |= Integer.MIN_VALUE;
        return repository.mapRecipeSteps(null, this);
    }
}
