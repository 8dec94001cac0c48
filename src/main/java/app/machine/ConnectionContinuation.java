/*
 * Suspension frame for checkMachineStatus. machine, flow and result keep values across a
 * suspension, and invokeSuspend stores the resumed value, then calls checkMachineStatus again with
 * a null first argument and this frame.
 */
package app.machine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for BrewingViewModel.checkMachineStatus.
 */
public final class ConnectionContinuation extends ContinuationImpl {

    public BrewingViewModel machine;
    public mq.a_2 flow;
    public Object result;
    public int state;
    public final BrewingViewModel owner;

    public ConnectionContinuation(BrewingViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        return owner.checkMachineStatus(null, this);
    }

}
