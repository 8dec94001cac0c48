/*
 * Holds the suspended state of a DrinkRepository.createDrink call. Resuming records the result,
 * flags the state and re-enters createDrink with itself.
 */
package drinks;

import app.drink.repository.DrinkRepository;

import coroutines.Continuation2;

public final class CreateDrinkContinuation extends Continuation2 {
    public final DrinkRepository repository;
    public Object result;
    public int state;
    public Object value;

    public CreateDrinkContinuation(DrinkRepository repository, Continuation2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored in a field because createDrink receives only null and this object.
        this.result = result;
        // sign bit marks the call as resuming
        this.state |= 0x80000000;
        return this.repository.createDrink(null, this);
    }
}
