/*
 * Holds the suspended state of a DrinkRepository.addIngredient call: the repository, a drink, a
 * pending DrinkStore, the resumed result and a state int. Resuming calls addIngredient again with
 * this object.
 */
package drinks;

import com.taltevio.jde.samba.domain.drink.models.AbstractDrink;

import app.drink.repository.DrinkRepository;

import coroutines.Continuation2;

import drinkstore.DrinkStore;

public final class AddIngredientContinuation extends Continuation2 {
    public final DrinkRepository repository;
    public AbstractDrink drink;
    public DrinkStore pending;
    public Object result;
    public int state;
    public DrinkRepository source;

    public AddIngredientContinuation(DrinkRepository repository, Continuation2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed value is kept in a field because the call below passes only null and this
        // object, not the value itself.
        this.result = result;
        // sign bit marks the call as resuming
        this.state |= 0x80000000;
        return this.repository.addIngredient(null, this);
    }
}
