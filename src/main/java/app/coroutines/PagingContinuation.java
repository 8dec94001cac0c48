/*
 * Resume object for DeviceTasks.mapWellKnownResponse: invokeSuspend saves the incoming result,
 * marks label, and calls that method again with null and this object.
 */
package app.coroutines;

import animation.values.DeviceTasks;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

public final class PagingContinuation extends ContinuationImpl {
    /**
     * L$0 to L$6 are slots this class itself never touches.
     */
    public DeviceTasks L$0;
    public Collection L$1;
    public Iterator L$2;
    public String L$3;
    public String L$4;
    public String L$5;
    public Collection L$6;
    public Object result;
    public int label;
    public final /* synthetic */ DeviceTasks this$0;

    public PagingContinuation(DeviceTasks deviceTasks, ContinuationImpl completion) {
        super(completion);
        this.this$0 = deviceTasks;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.mapWellKnownResponse(null, this);
    }
}
