/*
 * Suspension frame for ensureConnected. machine, flow and result keep values across a suspension,
 * and invokeSuspend stores the resumed value, then calls ensureConnected again with a null first
 * argument and this frame.
 */
package app.machine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for BrewingViewModel.ensureConnected.
 */
public final class DeviceStateContinuation extends ContinuationImpl {

    public BrewingViewModel machine;
    public mq.k_2 flow;
    public Object result;
    public int state;
    public final BrewingViewModel owner;

    public DeviceStateContinuation(BrewingViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        return owner.ensureConnected(null, this);
    }

}
