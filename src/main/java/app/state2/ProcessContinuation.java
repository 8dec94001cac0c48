/*
 * Suspension frame for StateMachine.processStep, where six object slots and one int slot hold the
 * step's locals and label records where to continue.
 */
package app.state2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.data.DataSource;
import app.data.DataTarget;
import app.imageloader.ResourceHandle;
import app.imageloader.Session;

public final class ProcessContinuation extends ContinuationImpl {
    public StateMachine L$0;
    public ResourceHandle L$1;
    public DataSource L$2;
    public Object L$3;
    public DataTarget L$4;
    public Session L$5;
    public int I$0;
    public int label;
    public Object result;
    public final StateMachine receiver;

    public ProcessContinuation(StateMachine receiver, ContinuationImpl continuation) {
        super(continuation);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so processStep takes its state from this frame rather than
        // from the five null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.receiver.processStep(null, null, null, null, null, this);
    }
}
