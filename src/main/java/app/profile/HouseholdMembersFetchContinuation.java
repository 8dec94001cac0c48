/*
 * Continuation frame for fetching household members. On resumption it records the result, sets the
 * label's sign bit, and calls fetchHouseholdMembers again, passing only this frame.
 */
package app.profile;

import app.continuation.Continuation2;

import app.flow6.TaskDispatcher;

public final class HouseholdMembersFetchContinuation extends Continuation2 {
    public TaskDispatcher L$0;
    public int label;
    public Object result;
    public final HouseholdProfileRepository this$0;

    public HouseholdMembersFetchContinuation(HouseholdProfileRepository householdProfileRepository, Continuation2 continuation) {
        super(continuation);
        this.this$0 = householdProfileRepository;
    }

    @Override // app.continuation.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is added on top of the existing value; a label of 0 becomes -2147483648.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchHouseholdMembers(this);
    }
}
