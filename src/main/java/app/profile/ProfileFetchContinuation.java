/*
 * Continuation frame for fetching an account profile. Its L$0 slot holds a repository and its L$1
 * slot an AccountProfile, both set outside this class. Resuming saves the result, flags the label
 * and calls fetchProfile again with this frame.
 */
package app.profile;

import app.continuation.Continuation2;

import app.account.AccountProfile;

public final class ProfileFetchContinuation extends Continuation2 {
    public HouseholdProfileRepository L$0;
    public AccountProfile L$1;
    public int label;
    public Object result;
    public final HouseholdProfileRepository this$0;

    public ProfileFetchContinuation(HouseholdProfileRepository householdProfileRepository, Continuation2 continuation) {
        super(continuation);
        this.this$0 = householdProfileRepository;
    }

    @Override // app.continuation.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Adds the sign bit without touching the low bits, so 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchProfile(this);
    }
}
