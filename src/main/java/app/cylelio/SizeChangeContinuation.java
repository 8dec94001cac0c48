/*
 * Saves the chosen DrinkSize, two model references, the result and the flags of a suspended
 * CyleLioViewModel.loadRecommendations call. On resume it re-enters that static method with nulls
 * for the two middle arguments and itself.
 */
package app.cylelio;

import com.taltevio.jde.samba.domain.drink.models.DrinkSize;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SizeChangeContinuation extends ContinuationImpl {
    public CyleLioViewModel current;
    public Object result;
    public CyleLioViewModel previous;
    public final CyleLioViewModel viewModel;
    public int flags;
    public DrinkSize size;

    public SizeChangeContinuation(CyleLioViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return CyleLioViewModel.loadRecommendations(this.viewModel, null, null, this);
    }
}
