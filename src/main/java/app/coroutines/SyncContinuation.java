/*
 * Resume object for DeviceCommandHandler.sync: invokeSuspend records the result, flags label and
 * re-enters sync with a null first argument and this object.
 */
package app.coroutines;

import app.brew2.DeviceCommandHandler;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    /**
     * Six String slots, L$0 to L$5, are left for the caller; nothing here assigns them.
     */
    public String L$0;
    public String L$1;
    public String L$2;
    public String L$3;
    public String L$4;
    public String L$5;
    public Object result;
    public int label;
    public final /* synthetic */ DeviceCommandHandler this$0;

    public SyncContinuation(DeviceCommandHandler deviceCommandHandler, ContinuationImpl completion) {
        super(completion);
        this.this$0 = deviceCommandHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sync(null, this);
    }
}
