/*
 * Holds the resume result, flags, a saved drinkId and a model reference for a suspended
 * CyleLioViewModel.findDrinkByShortId call. On resume it re-enters that call with a null id and
 * itself.
 */
package app.cylelio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DrinkLoadContinuation extends ContinuationImpl {
    public CyleLioViewModel current;
    public String drinkId;
    public Object result;
    public final CyleLioViewModel viewModel;
    public int flags;

    public DrinkLoadContinuation(CyleLioViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.viewModel.findDrinkByShortId(null, this);
    }
}
