/*
 * Holds the result, flags and a cached model of a suspended
 * CyleLioViewModel.filterSelectedCapsules call. On resume it calls that static method again with
 * the view model and itself.
 */
package app.cylelio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetupContinuation extends ContinuationImpl {
    public CyleLioViewModel cachedModel;
    public Object result;
    public final CyleLioViewModel viewModel;
    public int flags;

    public SetupContinuation(CyleLioViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return CyleLioViewModel.filterSelectedCapsules(this.viewModel, this);
    }
}
