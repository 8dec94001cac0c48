/*
 * Resume object for StartupViewModel.isSecondaryProfileMember$lorbarista: invokeSuspend saves the
 * result, sets label's sign bit and calls that method again with this continuation.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StopContinuation extends ContinuationImpl {
    /**
     * Two untyped slots, L$0 and L$1, that nothing in this class assigns.
     */
    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final /* synthetic */ StartupViewModel this$0;

    public StopContinuation(StartupViewModel startupViewModel, Continuation completion) {
        super(completion);
        this.this$0 = startupViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.isSecondaryProfileMember$lorbarista(this);
    }
}
