/*
 * Resume object for RemoteSource.request: invokeSuspend stores the result, sets label's sign bit
 * and calls request again, passing null and this continuation.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import remote.RemoteSource;

public final class RetryContinuation extends ContinuationImpl {
    public String L$0;
    public String L$1;
    public Integer L$2;
    public Object result;
    public int label;
    public final /* synthetic */ RemoteSource this$0;

    public RetryContinuation(RemoteSource remoteSource, ContinuationImpl completion) {
        super(completion);
        this.this$0 = remoteSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the low 31 bits, so the existing label value stays in those bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.request(null, this);
    }
}
