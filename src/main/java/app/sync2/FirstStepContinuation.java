package app.sync2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import animation.values.DeviceTasks;

/**
 * Resume frame for SyncRepository.fetchWellKnownConfig, which keeps a DeviceTasks across
 * suspension.
 */
public final class FirstStepContinuation extends ContinuationImpl {
    public DeviceTasks L$0;
    public Object result;
    public int label;
    public final SyncRepository receiver;

    public FirstStepContinuation(SyncRepository receiver, ContinuationImpl continuation) {
        super(continuation);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells fetchWellKnownConfig to reuse this frame on resume.
        this.label |= Integer.MIN_VALUE;
        return this.receiver.fetchWellKnownConfig(this);
    }
}
