/*
 * Holds the suspended state of a DrinkRepository.updateDrink call, including a pending DrinkStore.
 * When resumed, it calls updateDrink again with this object as the continuation.
 */
package drinks;

import app.drink.repository.DrinkRepository;

import coroutines.Continuation2;

import drinkstore.DrinkStore;

public final class UpdateDrinkContinuation extends Continuation2 {
    public final DrinkRepository repository;
    public DrinkStore pending;
    public Object result;
    public int state;
    public DrinkRepository source;
    public Object value;

    public UpdateDrinkContinuation(DrinkRepository repository, Continuation2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the call as resuming
        this.state |= 0x80000000;
        // Null replaces the first argument, so only this object carries data into the resumed
        // call.
        return this.repository.updateDrink(null, this);
    }
}
