package app.sync2;

import java.io.IOException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.brew2.DeviceCommandHandler;

/**
 * Resume frame for loginAsGuest; the IOException thrown by the resumed call passes through
 * invokeSuspend.
 */
public final class SecondStepContinuation extends ContinuationImpl {
    public DeviceCommandHandler L$0;
    public Object result;
    public int label;
    public final SyncRepository receiver;

    public SecondStepContinuation(SyncRepository receiver, ContinuationImpl continuation) {
        super(continuation);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells loginAsGuest to reuse this frame and ignore its null argument.
        this.label |= Integer.MIN_VALUE;
        try {
            return this.receiver.loginAsGuest(null, this);
        } catch (IOException e) {
            throw SecondStepContinuation.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
