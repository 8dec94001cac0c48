/*
 * Carries the state of a suspended CyleLioViewModel.buildBaristaDrinkState call: the drink, a
 * model reference and four untyped step slots, along with the result and flags.
 */
package app.cylelio;

import com.taltevio.jde.samba.domain.drink.models.BaristaDrink;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BrewBaristaContinuation extends ContinuationImpl {
    public BaristaDrink drink;
    public CyleLioViewModel model;
    public Object result;
    public final CyleLioViewModel viewModel;
    public Object stepFour;
    public Object stepOne;
    public Object stepThree;
    public int flags;
    public Object stepTwo;

    public BrewBaristaContinuation(CyleLioViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // On resume buildBaristaDrinkState is called with null for both leading arguments, so this
        // object is the only state the call receives.
        this.flags |= Integer.MIN_VALUE;
        return this.viewModel.buildBaristaDrinkState(null, null, this);
    }
}
