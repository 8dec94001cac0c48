/*
 * Holds the suspended state of a DrinkRepository.addCookingVariable call. When resumed, it calls
 * addCookingVariable again with itself as the continuation so the call can carry on.
 */
package drinks;

import app.drink.repository.DrinkRepository;

import coroutines.Continuation2;

public final class AddCookingVariableContinuation extends Continuation2 {
    public final DrinkRepository repository;
    public Object result;
    public int state;
    public DrinkRepository source;

    public AddCookingVariableContinuation(DrinkRepository repository, Continuation2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the call as resuming
        this.state |= 0x80000000;
        // Null takes the place of the first argument, and whatever the call returns is passed back
        // unchanged.
        return this.repository.addCookingVariable(null, this);
    }
}
