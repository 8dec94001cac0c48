/*
 * Continuation frame for HouseholdProfileRepository's member creation. It keeps two public slots
 * of values set by other classes. On resumption it stores the result, flags the label and calls
 * createHouseholdMemberProfile again with null and itself.
 */
package app.profile;

import java.io.IOException;

import app.continuation.Continuation2;

import app.modes.ProfileInstallerCallback;

import data.salesforce.SalesforceApiHolder;

public final class HouseholdMemberCreateContinuation extends Continuation2 {
    public ProfileInstallerCallback L$0;
    public SalesforceApiHolder L$1;
    public int label;
    public Object result;
    public final HouseholdProfileRepository this$0;

    public HouseholdMemberCreateContinuation(HouseholdProfileRepository householdProfileRepository, Continuation2 continuation) {
        super(continuation);
        this.this$0 = householdProfileRepository;
    }

    @Override // app.continuation.Continuation2
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        // Sets the sign bit and keeps the low bits: a label of 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.createHouseholdMemberProfile(null, this);
    }
}
