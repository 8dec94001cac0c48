/*
 * Holds the suspended state of a DrinkRepository.getCategoryBySlug call, including an ApiHolder
 * and a name string. Resuming re-enters getCategoryBySlug with itself as the continuation.
 */
package drinks;

import api.ApiHolder;

import app.drink.repository.DrinkRepository;

import coroutines.Continuation2;

public final class GetCategoryBySlugContinuation extends Continuation2 {
    public final DrinkRepository repository;
    public ApiHolder api;
    public String name;
    public Object result;
    public int state;
    public DrinkRepository source;

    public GetCategoryBySlugContinuation(DrinkRepository repository, Continuation2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the call as resuming
        this.state |= 0x80000000;
        // Null takes the place of the first argument, and the call's return value is handed back
        // unchanged.
        return this.repository.getCategoryBySlug(null, this);
    }
}
