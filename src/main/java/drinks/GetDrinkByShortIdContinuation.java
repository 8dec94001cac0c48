/*
 * Holds the suspended state of a DrinkRepository.getDrinkByShortId call, including first, second,
 * name and value fields. Resuming re-enters getDrinkByShortId with this object.
 */
package drinks;

import app.drink.repository.DrinkRepository;

import coroutines.Continuation2;

public final class GetDrinkByShortIdContinuation extends Continuation2 {
    public final DrinkRepository repository;
    public Object first;
    public String name;
    public Object result;
    public Object second;
    public int state;
    public Object value;

    public GetDrinkByShortIdContinuation(DrinkRepository repository, Continuation2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the call as resuming
        this.state |= 0x80000000;
        // Both leading arguments are null here, and only this object carries data into the call.
        return this.repository.getDrinkByShortId(null, null, this);
    }
}
