/*
 * Resume state for MembersListViewModel.processMember. The owner and member fields keep values
 * across a suspension, and owner2 is the view model used to re-enter. Resuming stores the value in
 * result, sets label's top bit and calls processMember again with this object.
 */
package app.household.members;

import com.taltevio.jde.samba.domain.profile.models.HouseholdMember;
import coroutinesinternal.ContinuationImpl;

/**
 * Continuation for processMember.
 */
public final class ContinuationL extends ContinuationImpl {
    public MembersListViewModel owner;
    public HouseholdMember member;
    public Object result;
    public int label;
    public final MembersListViewModel owner2;

    public ContinuationL(
        MembersListViewModel owner,
        ContinuationImpl completion
    ) {
        super(completion);
        this.owner2 = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= 0x80000000;
        return MembersListViewModel.processMember(this.owner2, null, this);
    }
}
