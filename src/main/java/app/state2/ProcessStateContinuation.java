/*
 * Suspension frame for the static StateMachine.processState, which takes the machine as its
 * explicit first argument; seven object slots and one int slot keep its locals between resumes.
 */
package app.state2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.data.DataSource;
import app.data.DataTarget;
import app.imageloader.ResourceHandle;
import app.imageloader.Session;
import app.request.RequestBody;

public final class ProcessStateContinuation extends ContinuationImpl {
    public StateMachine L$0;
    public RequestBody L$1;
    public ResourceHandle L$2;
    public DataSource L$3;
    public Object L$4;
    public DataTarget L$5;
    public Session L$6;
    public int I$0;
    public int label;
    public Object result;
    public final StateMachine receiver;

    public ProcessStateContinuation(StateMachine receiver, ContinuationImpl continuation) {
        super(continuation);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Because the call is static, the receiver is passed first; on resume the flagged frame,
        // not the six null arguments, supplies the state.
        return StateMachine.processState(this.receiver, null, null, null, null, null, null, this);
    }
}
