/*
 * Holds the resumable state of a suspended call to ConnectionStatusMapper.map: when the coroutine
 * resumes, invokeSuspend stores the delivered value in result, flags label and re-enters map with
 * this continuation.
 */
package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import status.ConnectionStatusMapper;

public final class SuspendWrapper extends ContinuationImpl {
    public String text;
    public Object result;
    public int label;
    public final ConnectionStatusMapper mapper;

    public SuspendWrapper(ConnectionStatusMapper connectionStatusMapper, ContinuationImpl continuation2) {
        super(continuation2);
        this.mapper = connectionStatusMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        return this.mapper.map(null, this);
    }
}
