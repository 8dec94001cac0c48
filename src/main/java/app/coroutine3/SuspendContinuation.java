/*
 * Holds the saved state of a suspended ConnectDeviceToNetworkUseCase.invoke call for Kotlin
 * coroutines: invokeSuspend stores the resumed value and re-enters invoke, passing this object as
 * the continuation.
 */
package app.coroutine3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationImpl {
    public final ConnectDeviceToNetworkUseCase invoker;
    public int label;
    public Object result;

    public SuspendContinuation(ConnectDeviceToNetworkUseCase invokerToConnectDeviceToNetworkUseCase, Continuation continuation) {
        super(continuation);
        this.invoker = invokerToConnectDeviceToNetworkUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the low bits of label, which number the suspension point,
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        ConnectDeviceToNetworkUseCase connectDeviceToNetworkUseCase = this.invoker;
        return connectDeviceToNetworkUseCase.invoke(null, null, this);
    }
}
