/*
 * Holds the suspended state of a DrinkRepository.getRecipesUrl call, including a pending
 * DrinkStore. Resuming re-enters getRecipesUrl with this object as its only argument.
 */
package drinks;

import app.drink.repository.DrinkRepository;

import coroutines.Continuation2;

import drinkstore.DrinkStore;

public final class GetRecipesUrlContinuation extends Continuation2 {
    public final DrinkRepository repository;
    public DrinkStore pending;
    public Object result;
    public int state;

    public GetRecipesUrlContinuation(DrinkRepository repository, Continuation2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Kept in a field, since getRecipesUrl receives nothing but this object.
        this.result = result;
        // sign bit marks the call as resuming
        this.state |= 0x80000000;
        return this.repository.getRecipesUrl(this);
    }
}
