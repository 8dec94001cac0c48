/*
 * Continuation frame for editing a household member. Resuming stores the incoming result and sets
 * the label's sign bit. It then re-enters editHouseholdMemberProfile with null as the first
 * argument and this frame as the continuation.
 */
package app.profile;

import app.continuation.Continuation2;

import app.household.HouseholdMember;

public final class HouseholdMemberEditContinuation extends Continuation2 {
    public HouseholdMember L$0;
    public int label;
    public Object result;
    public final HouseholdProfileRepository this$0;

    public HouseholdMemberEditContinuation(HouseholdProfileRepository householdProfileRepository, Continuation2 continuation) {
        super(continuation);
        this.this$0 = householdProfileRepository;
    }

    @Override // app.continuation.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE leaves the low bits intact; for example, 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.editHouseholdMemberProfile(null, this);
    }
}
