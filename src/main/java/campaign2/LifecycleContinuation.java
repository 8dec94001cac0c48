/*
 * Continuation that holds a ViewState and the resume result across a suspension, then re-enters
 * viewModel.s with itself so the call can pick up from the saved state.
 */
package campaign2;

import androidx.lifecycle.i1_2;

import viewstate.ViewState;

/**
 * The state field keeps the value that was live before suspending, so it is still there on resume.
 */
public final class LifecycleContinuation extends fq.c_2 {
    public ViewState state;
    public Object result;
    public int resumeState;
    public final i1_2 viewModel;

    public LifecycleContinuation(final i1_2 viewModel, final fq.c_2 continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // flags the continuation as resumed
        this.resumeState |= Integer.MIN_VALUE;
        return this.viewModel.s(this);
    }
}
