package app.cylelio;

import fq.c_2;

/**
 * Suspend state for filterSelectedCapsules; cachedModel is kept across the suspension.
 */
public final class SetupContinuation extends c_2 {
    public CyleLioViewModel cachedModel;
    public Object result;
    public final CyleLioViewModel viewModel;
    public int flags;

    public SetupContinuation(CyleLioViewModel viewModel, c_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resume of an existing frame.
        this.flags |= Integer.MIN_VALUE;
        return CyleLioViewModel.filterSelectedCapsules(this.viewModel, this);
    }
}
