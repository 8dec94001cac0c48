/*
 * Saves the state of a suspended CyleLioViewModel.buildStandardDrinkState call: the drink, the
 * drink list, an isCustom flag, a prior model and four step slots. invokeSuspend re-enters the
 * call with nulls for its first two arguments and this object.
 */
package app.cylelio;

import com.taltevio.jde.samba.domain.drink.models.StandardDrink;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class LoadDrinksContinuation extends ContinuationImpl {
    public StandardDrink drink;
    public CyleLioViewModel previous;
    public boolean isCustom;
    public List drinks;
    public Object result;
    public final CyleLioViewModel viewModel;
    public Object stepFour;
    public Object stepOne;
    public Object stepThree;
    public int flags;
    public Object stepTwo;

    public LoadDrinksContinuation(CyleLioViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.viewModel.buildStandardDrinkState(null, null, this);
    }
}
