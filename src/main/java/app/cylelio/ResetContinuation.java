/*
 * Keeps the result, flags and two saved view model references of a suspended
 * CyleLioViewModel.loadSelectedRecommendations call. On resume it re-enters that static method
 * with the view model and itself.
 */
package app.cylelio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResetContinuation extends ContinuationImpl {
    public CyleLioViewModel current;
    public Object result;
    public CyleLioViewModel previous;
    public final CyleLioViewModel viewModel;
    public int flags;

    public ResetContinuation(CyleLioViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return CyleLioViewModel.loadSelectedRecommendations(this.viewModel, this);
    }
}
