/*
 * Saves the custom drink, a prior model reference, the result and the flags of a suspended
 * CyleLioViewModel.buildCustomDrinkState call. On resume it re-enters that method with a null
 * first argument and itself.
 */
package app.cylelio;

import com.taltevio.jde.samba.domain.drink.models.CustomDrink;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveCustomDrinkContinuation extends ContinuationImpl {
    public CustomDrink drink;
    public Object result;
    public CyleLioViewModel previous;
    public final CyleLioViewModel viewModel;
    public int flags;

    public SaveCustomDrinkContinuation(CyleLioViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.viewModel.buildCustomDrinkState(null, this);
    }
}
